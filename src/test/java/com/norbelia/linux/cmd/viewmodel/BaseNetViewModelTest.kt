/*
 * Checks how BaseNetViewModel reports a failed request. The Probe subclass records each failure
 * callback as a code and message pair, and runRequest drives the main looper until that callback
 * lands. One test feeds a response with code 1, and the other feeds a request that throws.
 */
package com.norbelia.linux.cmd.viewmodel

import android.os.Looper
import com.norbelia.linux.cmd.bean.NetResponse
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseNetViewModelTest {

    /** A view model that reports its failures here. */
    private class Probe : BaseNetViewModel() {
        val reports = mutableListOf<Pair<Int, String>>()

        /**
         * Polls up to 100 times, idling the main looper and then sleeping 20 ms, so it waits about
         * two seconds at most and returns as soon as a report arrives. The success callback is
         * empty, so a success leaves reports empty.
         */
        fun runRequest(request: suspend () -> NetResponse) {
            launchNetRequest(request, {}, { code, message -> reports += code to message })
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (reports.isNotEmpty()) return
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun codeOneToastsTheMessageAndReportsIt() {
        val probe = Probe()
        probe.runRequest { NetResponse(1, "Try again later") }
        assertEquals(listOf(1 to "Try again later"), probe.reports)
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aThrownExceptionReportsMinusNine() {
        val probe = Probe()
        probe.runRequest { throw IOException("offline") }
        assertEquals(listOf(-9 to "offline"), probe.reports)
    }
}
