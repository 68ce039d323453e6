package repository

import com.norbelia.linux.cmd.bean.Category
import com.norbelia.linux.cmd.bean.IsFavorited
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.bean.NetDataListResponse
import com.norbelia.linux.cmd.bean.NetDataResponse
import com.norbelia.linux.cmd.bean.NetPaginationResponse
import com.norbelia.linux.cmd.bean.NetResponse
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.LinuxApi

/**
 * The command app's server calls (LinuxApi) with its app key and platform. LinuxApi is Java in the suspend
 * functions' compiled form (a trailing Continuation), which Kotlin calls as suspend functions.
 */
@Singleton
class NetDataRepository @Inject constructor(private val api: LinuxApi) {

    suspend fun fetchData(): NetDataListResponse<Category> = api.getCategory(APP_KEY, PLATFORM)

    suspend fun getCollectionList(): NetDataListResponse<Category> =
        api.favoritesCategories(APP_KEY, PLATFORM)

    suspend fun checkFavorite(id: Int): NetDataResponse<IsFavorited> =
        api.isFavorite(id, APP_KEY, PLATFORM)

    suspend fun toggleFavorite(id: Int): NetResponse = api.toggleFavorite(id, APP_KEY, PLATFORM)

    /** One page of commands; blank filters are left out of the query. */
    suspend fun getIndex(
        page: Int, size: Int, keyword: String, category: String, initial: String = "",
    ): NetPaginationResponse<LinuxBean> =
        api.getIndex(size, page, filters("keyword" to keyword, "category" to category, "initial" to initial))

    /** One page of the favourites (kept per app key and platform); blank filters are left out. */
    suspend fun getFavoritesList(page: Int, size: Int, keyword: String, category: String): NetPaginationResponse<LinuxBean> =
        api.favoritesList(size, page, filters("keyword" to keyword, "category" to category, "app_key" to APP_KEY, "platform" to PLATFORM))

    private fun filters(vararg pairs: Pair<String, String>): Map<String, Any> =
        pairs.filter { it.second.isNotBlank() }.toMap()

    private companion object {
        const val APP_KEY = "linux_cmd"
        const val PLATFORM = "android"
    }
}
