package com.norbelia.total.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the library's view models that call the backend.
 */
open class BaseNetViewModel : ViewModel() {

    /**
     * Runs request on the IO dispatcher; code 20000 goes to success, any other code to failed (code 1 also
     * toasts the server's message), an exception to failed(-9, its message), a cancellation to neither. Callbacks run
     * on the main thread.
     */
    protected fun <T : NetResponse> launchNetRequest(
        request: suspend () -> T,
        success: (T) -> Unit = {},
        failed: (Int, String) -> Unit = { _, _ -> },
    ) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { request() }
                if (result.code == 20000) {
                    success(result)
                } else {
                    LL.e("BaseNetViewModel", "launchNetRequest code:${result.code} message:${result.message}")
                    if (result.code == 1) Toaster.show(result.message)
                    failed(result.code, result.message)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                LL.e("BaseNetViewModel", "launchNetRequest failed", e)
                failed(-9, e.message.toString())
            }
        }
    }
}
