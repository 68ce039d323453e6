package com.norbelia.total.utils

import android.app.Activity
import com.hjq.toast.Toaster
import stubs.signin.SignIn

/**
 * Sign-in for the library's screens, handed on to the sign-in service.
 */
object AGLoginMigrationHelper {

    /** A sign-in callback: success runs onSuccess with the user id, failure toasts the message. */
    fun createLoginCallback(activity: Activity, onSuccess: (String) -> Unit): SignIn.Callback {
        val done = onSuccess
        return object : SignIn.Callback {
            override fun onSuccess(userId: String) = done(userId)

            override fun onFailure(message: String) = Toaster.show(message)
        }
    }

    /** Signs in, then calls success with the user id or failure with the reason. */
    fun login(activity: Activity, success: (String) -> Unit, failure: (String) -> Unit) =
        SignIn.signIn(activity, object : SignIn.Callback {
            override fun onSuccess(userId: String) = success(userId)

            override fun onFailure(message: String) = failure(message)
        })
}
