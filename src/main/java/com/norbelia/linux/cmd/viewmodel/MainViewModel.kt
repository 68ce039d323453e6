/*
 * Holds a keyword, a selected category and a category list for a Compose screen, and exposes a
 * paged result stream filtered by the keyword and category. After a filter change, refresh
 * invalidates the current paging source, and the pager then builds a new one from the current
 * state. loadData fills the category list from the repository on its own.
 */
package com.norbelia.linux.cmd.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.norbelia.linux.cmd.bean.Category
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.paging.LinuxBeanPagingSource
import com.norbelia.linux.cmd.paging.PAGE_SIZE
import com.norbelia.total.utils.LL
import repository.NetDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel class MainViewModel @Inject constructor(
    private val repository: NetDataRepository,
    private val context: Application
) : BaseNetViewModel() {

    private val tag = "MainViewModel"

    val keywordState = mutableStateOf("")
    val categoryState = mutableStateOf("")

    val items = mutableStateListOf<Category>()

    lateinit var pageSource: LinuxBeanPagingSource

    /**
     * Pager calls this factory on the first load and after every invalidation, so each new source
     * reads the keyword and category at that moment. cachedIn keeps loaded pages within
     * viewModelScope for later collectors.
     */
    val pagingFlow by lazy {
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            pageSource = LinuxBeanPagingSource(
                repository,
                keywordState.value,
                categoryState.value
            )
            pageSource
        }.flow.cachedIn(viewModelScope)
    }

    fun loadData() {
        launchNetRequest(requestBlock = {
            repository.fetchData()
        }, successBlock = { response ->
            LL.e(tag, "====加载成功咯  ${response.data}")
            items.clear()
            items.addAll(response.data)
        })

    }

    /**
     * Choosing the category that is already selected clears it: "net" then "net" gives "", while
     * "net" then "disk" gives "disk".
     */
    fun toggleCategory(category: String) {
        if (categoryState.value == category) {
            categoryState.value = "" // 取消选择
        } else {
            categoryState.value = category
        }
        refresh()
    }

    fun refresh() {

        // Does nothing until the pager has built its first source, that is, before pagingFlow is
        // first collected.
        if (this::pageSource.isInitialized) {
            LL.e(tag," 网络日志 page.value ${keywordState.value}")
            pageSource.invalidate()
        }
    }

}
