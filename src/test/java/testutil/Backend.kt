package testutil

import com.norbelia.total.common.ApiConstant
import stubs.StubServer
import java.nio.file.Paths

/**
 * The stub backend (stubs/server) on a free port of this machine, started once per test class
 * loader; the app reaches it through the base-URL setting.
 */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0, Paths.get("stubs/server/data")).also {
            System.setProperty(ApiConstant.BASE_URL_PROPERTY, "http://127.0.0.1:${it.port()}/")
        }
    }

    fun start(): StubServer = server
}
