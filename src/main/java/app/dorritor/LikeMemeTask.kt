package app.dorritor

import android.content.Context
import model.MemeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikeMemeTask(
    private val context: Context,
    private val callback: (Int) -> Unit,
    private val repository: MemeRepository
) {
    suspend fun run() {
        // The network call runs on IO; a thrown exception propagates out of run and the callback
        // is skipped.
        val like = if (withContext(Dispatchers.IO) {
                LikeMemeCall(
                    context,
                    repository
                ).like()
            }) {
            // Callback receives 1 when the server reports liked, -1 otherwise.
            1
        } else {
            -1
        }
        callback(like)
    }
}
