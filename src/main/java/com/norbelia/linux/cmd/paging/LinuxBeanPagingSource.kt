package com.norbelia.linux.cmd.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.bean.NetPaginationResponse
import kotlin.coroutines.cancellation.CancellationException
import repository.NetDataRepository

/** Commands page by page (8 a time, page numbers from 1), filtered by keyword, category and initial letter. */
class LinuxBeanPagingSource(
    private val repository: NetDataRepository,
    private val keyword: String,
    private val category: String,
    private val initial: String = "",
) : PagingSource<Int, LinuxBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LinuxBean> =
        loadPage(params.key ?: 1) { repository.getIndex(it, PAGE_SIZE, keyword, category, initial) }

    // Every invalidation is a filter change: start again from page 1.
    override fun getRefreshKey(state: PagingState<Int, LinuxBean>): Int? = null
}

/** Fixed page size: Paging's first load asks for more, which page numbers can't express. */
internal const val PAGE_SIZE = 8

/** One page: a code other than 20000 or a failure is an error; has_more = 0 (or an empty page) ends the list. */
internal suspend fun loadPage(
    page: Int,
    request: suspend (Int) -> NetPaginationResponse<LinuxBean>,
): PagingSource.LoadResult<Int, LinuxBean> = try {
    val response = request(page)
    if (response.code != 20000) {
        PagingSource.LoadResult.Error(IllegalStateException(response.message))
    } else {
        val list = response.data.list
        val next = if (response.data.has_more != 0 && list.isNotEmpty()) page + 1 else null
        PagingSource.LoadResult.Page(list, if (page == 1) null else page - 1, next)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    PagingSource.LoadResult.Error(e)
}
