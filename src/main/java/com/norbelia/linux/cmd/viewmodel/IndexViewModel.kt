/*
 * Gives the A-Z index one cached paging stream per letter. Each stream asks the server for
 * commands with that initial letter and no keyword or category filter.
 */
package com.norbelia.linux.cmd.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.linux.cmd.paging.LinuxBeanPagingSource
import com.norbelia.linux.cmd.paging.PAGE_SIZE
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import repository.NetDataRepository
import javax.inject.Inject

/** The A-Z index: the commands whose name starts with a letter, paged from the server (its initial filter). */
@HiltViewModel
class IndexViewModel @Inject constructor(private val repository: NetDataRepository) : ViewModel() {
    /**
     * Cache per letter: asking for the same letter again returns the same flow, so its loaded
     * pages survive recomposition and screen changes until the view model is cleared.
     */
    private val flows = HashMap<Char, Flow<PagingData<LinuxBean>>>()

    /**
     * The Pager is built only on the first request for a letter. For example, `commands('A')`
     * twice returns one flow, while `'B'` adds a second entry.
     */
    fun commands(letter: Char): Flow<PagingData<LinuxBean>> = flows.getOrPut(letter) {
        Pager(PagingConfig(PAGE_SIZE)) { LinuxBeanPagingSource(repository, "", "", letter.toString()) }.flow.cachedIn(viewModelScope)
    }
}
