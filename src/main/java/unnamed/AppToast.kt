package unnamed

import androidx.annotation.StringRes
import com.hjq.toast.Toaster

/** Short toast of a string resource, through Toaster. */
object AppToast {
    fun show(@StringRes resId: Int) {
        Toaster.show(resId)
    }
}
