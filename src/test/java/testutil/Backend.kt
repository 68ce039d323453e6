package testutil

import com.norbelia.total.common.ApiConstant
import stubs.StubServer
import java.net.HttpURLConnection
import java.net.URI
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

    private fun call(path: String, id: Int, method: String = "GET"): String =
        (URI("http://127.0.0.1:${start().port()}/api/v1/app/linux/$path?mainId=$id&app_key=linux_cmd&platform=android")
            .toURL().openConnection() as HttpURLConnection).run { requestMethod = method; inputStream.bufferedReader().readText() }

    /** Whether command [id] is a favourite on the server. */
    fun isFavourite(id: Int): Boolean = "\"isFavorite\":true" in call("isFavorite", id)

    /** Makes command [id] a favourite on the server or not; returns the state it had, to restore afterwards. */
    fun favourite(id: Int, on: Boolean): Boolean = isFavourite(id).also { if (it != on) call("toggleFavorite", id, "PUT") }
}
