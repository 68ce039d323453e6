/*
 * Loads the user's favourites for Paging, filtered by keyword and category. It shares `loadPage`
 * and `PAGE_SIZE` with the command list, so both lists use the same page numbers, error handling
 * and end-of-list rule.
 */
package com.norbelia.linux.cmd.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.linux.cmd.bean.LinuxBean
import repository.NetDataRepository

/** The favourites page by page, like LinuxBeanPagingSource. */
class LinuxBeanCollectionPagingSource(
    private val repository: NetDataRepository,
    private val keyword: String,
    private val category: String,
) : PagingSource<Int, LinuxBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LinuxBean> =
        loadPage(params.key ?: 1) { repository.getFavoritesList(it, PAGE_SIZE, keyword, category) }

    /**
     * Null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, LinuxBean>): Int? = null
}
