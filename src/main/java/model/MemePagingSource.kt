package model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.generator.meme.Bridge
import com.generator.meme.utility.MainApp
import com.generator.meme.webService.FetchMemeBody
import kotlin.coroutines.cancellation.CancellationException
import network.ServiceProvider

/**
 * Pages of the meme server's list (trending or latest); a page's key is its offset, sent as skip.
 */
class MemePagingSource(private val trending: Boolean) : PagingSource<Int, MemeRepository>() {
    /**
     * Returning null makes a refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MemeRepository>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MemeRepository> {
        // A first load has no key; for example, a 10-item page at offset 20 gives next key 30.
        val offset = params.key ?: 0
        return try {
            val memes = ServiceProvider.memeApi()
                .fetchMemes(FetchMemeBody(offset, trending, Bridge.generateToken(MainApp.instance)))
            // An empty page ends the list; otherwise the next page starts after the items loaded.
            LoadResult.Page(memes, null, if (memes.isEmpty()) null else offset + memes.size)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so Paging can stop the load; other failures become an error
            // state.
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
