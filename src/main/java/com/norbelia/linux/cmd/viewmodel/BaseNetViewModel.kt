/*
 * Runs network calls in viewModelScope and reports each outcome through callbacks.
 * launchNetRequest wraps launchCoroutineRequest. The request runs on Dispatchers.IO, and the
 * callbacks run on viewModelScope's dispatcher, which is the main thread. A response counts as
 * success only when its code equals successCode. Every other code, and every thrown exception,
 * goes to errBlock. By default errBlock is onNetRequestErr, which publishes the message through
 * error.
 */
package com.norbelia.linux.cmd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.norbelia.linux.cmd.bean.NetResponse
import com.norbelia.total.utils.LL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseNetViewModel : ViewModel() {

    private val tag = "BaseNetViewModel"

    // 返回码等于该值即请求成功
    val successCode = 20 * 1000
    /**
     * Returns at once without waiting for the result. The launched job is cancelled when the
     * ViewModel is cleared. Cancellation interrupts the withContext call, so successBlock then
     * never runs.
     */
    protected fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T, // 网络请求
        successBlock: (T) -> Unit = {}, // 成功回调
        errBlock: (Throwable) -> Unit = {
            // 失败回调
        },
        finallyBlock: () -> Unit = {
            // 结束回调
        },
    ) {
        // 在主线程中执行协程
        viewModelScope.launch {
            // A throw from successBlock is also caught here and goes to errBlock. Cancellation is
            // rethrown, so errBlock does not run on cancel. finallyBlock runs in every case.
            try {
                // 在IO环境执行挂起函数
                val result = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                // 回调成功
                successBlock(result)
            } catch (throwable: Throwable) {
                // Rethrowing keeps structured cancellation intact. Without it, a cleared ViewModel
                // would log the cancellation and pass it to errBlock as a request failure.
                if (throwable is CancellationException) throw throwable
                LL.w(tag, "=====launchCoroutineRequest.err->$throwable")
                throwable.printStackTrace()
                // 回调失败
                errBlock.invoke(throwable)
            } finally {
                // 回调结束
                finallyBlock.invoke()
            }
        }
    }

    /**
     * Checks the server code on top of the transport result. For example, code 20000 calls
     * successBlock. Code 1 shows a toast and calls errBlock(1, message). Code 500 only calls
     * errBlock(500, message).
     */
    protected fun <T : NetResponse> launchNetRequest(
        requestBlock: suspend () -> T, // 网络请求
        successBlock: (T) -> Unit = {}, // 成功回调
        errBlock: (Int, String) -> Unit = this::onNetRequestErr, // 失败回调
    ) {
        launchCoroutineRequest(
            requestBlock,
            {
                val success = it.code == successCode
                if (success) {
                    successBlock(it)
                } else {
                    LL.e(tag, "launchNetRequest code:${it.code} message:${it.message}")
                    // Code 1 is the only code whose message is also shown as a toast. It still
                    // reaches errBlock like every other failing code.
                    if (it.code == 1) {
                        Toaster.show(it.message)
                    }
                    errBlock.invoke(it.code, it.message)
                }
            },
            { throwable ->
                throwable.printStackTrace()
                LL.e(tag, "launchNetRequest throwable message:${throwable.message}")
                // -9 separates thrown exceptions from server codes. A null exception message
                // arrives as the text "null". Because launchCoroutineRequest catches throws from
                // successBlock, a crash in the caller's successBlock also ends up here as -9.
                errBlock.invoke(-9, throwable.message.toString())
            }
        )
    }


    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError
    /**
     * The code is ignored here, and only msg is published. postValue coalesces: if several errors
     * are posted before the main thread runs, observers see only the last one.
     */
    protected open fun onNetRequestErr(
        code: Int, msg: String,
    ) {
        mutableError.postValue(msg)
    }

    private val cache:HashMap<String,Any>  = HashMap()


}
