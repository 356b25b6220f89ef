/*
 * Exposes memes as a paged stream: a Pager with pages of ten gets each page from a new
 * MemePagingSource(false). cachedIn keeps loaded pages for the life of viewModelScope, so
 * collectors reuse them instead of reloading.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import model.MemePagingSource
import model.MemeRepository

/**
 * The latest memes, page by page.
 */
class MemeViewModel : ViewModel() {
    val memes: Flow<PagingData<MemeRepository>> =
        Pager(PagingConfig(pageSize = 10)) { MemePagingSource(false) }.flow.cachedIn(viewModelScope)
}
