/*
 * Keeps one paged flow of trending memes, ten per page. It is cached in viewModelScope, so later
 * collectors reuse loaded pages until the view model is cleared.
 */
package model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

/**
 * The trending memes, page by page.
 */
class StatusViewModel : ViewModel() {
    val memes: Flow<PagingData<MemeRepository>> =
        Pager(PagingConfig(pageSize = 10)) { MemePagingSource(true) }.flow.cachedIn(viewModelScope)
}
