/*
 * Tests LinuxBeanPagingSource and LinuxBeanCollectionPagingSource by calling load directly with
 * Refresh params inside runBlocking. Both run over a NetDataRepository built from the app's
 * NetModule against the local server. The tests cover paging until nextKey is null, filtering by
 * keyword, category and initial, and the favourites source. They also cover how an error code
 * inside a 200 response becomes LoadResult.Error.
 */
package com.norbelia.linux.cmd.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.total.di.NetModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.NetDataRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testutil.Backend
import unnamed.LinuxApi

@RunWith(RobolectricTestRunner::class)
class LinuxBeanPagingSourceTest {

    /**
     * lazy starts the server only when a test first needs the repository, and before the client is
     * built; the error-code test never touches it.
     */
    private val repository by lazy {
        Backend.start()
        val client = NetModule.provideOkHttpClient()
        NetDataRepository(NetModule.provideLinuxApi(NetModule.provideRetrofit(RuntimeEnvironment.getApplication(), client)))
    }

    private fun load(source: PagingSource<Int, LinuxBean>, key: Int? = null) =
        runBlocking { source.load(PagingSource.LoadParams.Refresh(key, 24, false)) }

    /**
     * The cast throws ClassCastException if the load returned an error instead of a page.
     */
    private fun page(source: PagingSource<Int, LinuxBean>, key: Int? = null) = load(source, key) as LoadResult.Page

    @Test
    fun pagesOfEightFollowHasMoreToTheEnd() {
        val source = LinuxBeanPagingSource(repository, "", "")
        val ids = mutableListOf<Int>()
        var key: Int? = null
        var pages = 0
        // A null key loads the first page, whose prevKey must be null. Every page with a following
        // key is full, so only the last may be short. The 20-page cap stops the loop if nextKey
        // never becomes null.
        do {
            val page = page(source, key)
            if (key == null) assertNull(page.prevKey)
            if (page.nextKey != null) assertEquals(8, page.data.size)
            ids += page.data.map { it.id }
            key = page.nextKey
            pages++
        } while (key != null && pages < 20)
        assertNull(key) // it ends
        assertTrue(pages > 1) // after more than one page
        // No id appears on two pages.
        assertEquals(ids.size, ids.toSet().size)
        // (n + 7) / 8 rounds up, so 20 ids give 27 / 8 = 3 pages.
        assertEquals((ids.size + 7) / 8, pages)
    }

    @Test
    fun keywordCategoryAndInitialNarrowTheList() {
        val all = page(LinuxBeanPagingSource(repository, "", "")).data
        val byKeyword = page(LinuxBeanPagingSource(repository, "tar", "")).data
        assertTrue(byKeyword.isNotEmpty() && byKeyword.size < all.size)
        // A match counts when the word occurs, ignoring case, in the name, title and description
        // joined together.
        assertTrue(byKeyword.all { "tar" in (it.command_name + it.title + it.description).lowercase() })
        val byCategory = page(LinuxBeanPagingSource(repository, "", "Network")).data
        assertTrue(byCategory.isNotEmpty() && byCategory.all { it.category == "Network" })
        // The initial filter goes to the repository directly, with page 1, size 8 and a lowercase
        // "c".
        val byInitial = runBlocking { repository.getIndex(1, 8, "", "", initial = "c") }.data.list
        assertTrue(byInitial.isNotEmpty() && byInitial.all { it.command_name.startsWith("c") })
    }

    @Test
    fun favouritesSourceListsTheToggledCommand() {
        val id = page(LinuxBeanPagingSource(repository, "", "")).data.first().id
        // The favourites source must then list exactly this id, so the server must hold no other
        // favourites; the finally block toggles it back.
        runBlocking { repository.toggleFavorite(id) }
        try {
            assertEquals(listOf(id), page(LinuxBeanCollectionPagingSource(repository, "", "")).data.map { it.id })
        } finally {
            runBlocking { repository.toggleFavorite(id) }
        }
    }

    @Test
    fun aServerErrorCodeIsALoadError() {
        // Port 0 lets the system pick a free port, and every path answers HTTP 200 with an error
        // code and message in the body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = """{"code":50000,"message":"down"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(LinuxApi::class.java)
            val result = load(LinuxBeanPagingSource(NetDataRepository(api), "", ""))
            // The source turns the body's code into LoadResult.Error carrying the body's message.
            assertEquals("down", (result as LoadResult.Error).throwable.message)
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0)
        }
    }
}
