/*
 * Runs a like request and turns the server's answer into an int for the callback. For example,
 * "liked": true becomes 1 and "liked": false becomes -1.
 */
package app.dorritor

import android.content.Context
import android.widget.Toast
import model.MemeRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LikeMemeTask(
    private val context: Context,
    private val callback: (Int) -> Unit,
    private val repository: MemeRepository
) {
    suspend fun run() {
        // The network call runs on IO; a failure shows the toast and gives the callback 0.
        try {
            val like = if (withContext(Dispatchers.IO) {
                    LikeMemeCall(
                        context,
                        repository
                    ).like()
                }) {
                1
            } else {
                -1
            }
            // This runs back on the caller's dispatcher, because withContext returns there once
            // the IO work is done.
            callback(like)
        } catch (ex: Exception) {
            // Catching Exception would swallow cancellation, so it is rethrown to let the
            // coroutine stop.
            if (ex is CancellationException) throw ex
            Timber.e(ex)
            Toast.makeText(context, "Please check your internet", Toast.LENGTH_SHORT).show()
            callback(0)
        }
    }
}
