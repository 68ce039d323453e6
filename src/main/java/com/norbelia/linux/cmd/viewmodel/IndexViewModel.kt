package com.norbelia.linux.cmd.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.paging.PAGE_SIZE
import com.norbelia.linux.cmd.paging.loadPage
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import repository.NetDataRepository
import javax.inject.Inject

/** The A-Z index: the commands whose name starts with a letter, paged from the server (its initial filter). */
@HiltViewModel
class IndexViewModel @Inject constructor(private val repository: NetDataRepository) : ViewModel() {
    private val flows = HashMap<Char, Flow<PagingData<LinuxBean>>>()

    fun commands(letter: Char): Flow<PagingData<LinuxBean>> = flows.getOrPut(letter) {
        Pager(PagingConfig(PAGE_SIZE)) {
            object : PagingSource<Int, LinuxBean>() {
                override suspend fun load(params: LoadParams<Int>) =
                    loadPage(params.key ?: 1) { repository.getIndex(it, PAGE_SIZE, "", "", letter.toString()) }

                override fun getRefreshKey(state: PagingState<Int, LinuxBean>): Int? = null
            }
        }.flow.cachedIn(viewModelScope)
    }
}
