/*
 * Backs a collection screen. loadData fills items with categories through launchNetRequest.
 * pagingData serves paged LinuxBean results filtered by keywordState and categoryState. A filter
 * change takes effect only after refresh invalidates the current paging source, and the Pager then
 * builds a new source from the current state. refresh does nothing until pagingData has been
 * collected once, because pageSource is assigned only by the Pager's factory.
 */
package com.norbelia.linux.cmd.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norbelia.linux.cmd.bean.Category
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.paging.LinuxBeanCollectionPagingSource
import com.norbelia.linux.cmd.paging.PAGE_SIZE
import com.norbelia.total.utils.LL
import repository.NetDataRepository
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel class CollectionViewModel @Inject constructor(
    private val repository: NetDataRepository,
    private val context: Application
) : BaseNetViewModel() {

    private val tag = "MainViewModel"



    val keywordState = mutableStateOf("")
    val categoryState = mutableStateOf("")
    val items = mutableStateListOf<Category>()
    /**
     * Assigned only inside the paging source factory. Reading it before pagingData has been
     * collected throws UninitializedPropertyAccessException.
     */
    lateinit var pageSource: LinuxBeanCollectionPagingSource

    /**
     * lazy ensures there is only one Pager per ViewModel. cachedIn keeps loaded pages alive across
     * recompositions for as long as viewModelScope lives.
     */
    private val pagingFlow: Flow<PagingData<LinuxBean>> by lazy {
        // The factory reads keywordState and categoryState on every call, so invalidating picks up
        // the current filter. pageSource always holds the newest source.
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
            ),
            initialKey = null,
            pagingSourceFactory = {
                val source = LinuxBeanCollectionPagingSource(
                    repository,
                    keywordState.value,
                    categoryState.value
                )
                pageSource = source
                source
            }
        ).flow.cachedIn(viewModelScope)
    }

    val pagingData get() = pagingFlow

    fun loadData() {
        launchNetRequest(
            { repository.getCollectionList() },
            {
                LL.e(tag, "====加载成功咯  ${it.data}")
                // Clearing before adding makes each call replace the list instead of appending.
                // Repeated loadData calls therefore never duplicate entries.
                items.clear()
                items.addAll(it.data)
            }
        )
    }

    /**
     * Selecting the current category again sets it back to the empty string. For example, state
     * "A" with toggleCategory("A") gives "", and toggleCategory("B") gives "B". Either way the
     * list reloads.
     */
    fun toggleCategory(category: String) {
        if (categoryState.value == category) {
            categoryState.value = ""
        } else {
            categoryState.value = category
        }
        refresh()
    }

    fun refresh() {
        // Changing keywordState does not reload by itself, so callers must call refresh. Before
        // the first collection there is no source to invalidate, and the first source reads the
        // current state anyway.
        if (this::pageSource.isInitialized) {
            LL.e(tag, " 网络日志 page.value ${keywordState.value}")
            pageSource.invalidate()
        }
    }
}
