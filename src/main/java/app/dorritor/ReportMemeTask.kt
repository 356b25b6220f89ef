/*
 * Runs a report request on IO and gives the user the result through toasts on the application
 * context, so it needs no activity and no callback.
 */
package app.dorritor

import android.widget.Toast
import com.generator.meme.utility.MainApp
import model.MemeRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReportMemeTask(private val repository: MemeRepository, private val reason: String, private val option: String) {
    suspend fun run() {
        // runCatching also catches CancellationException, which is why onFailure has to rethrow
        // it.
        val result = runCatching {
            withContext(Dispatchers.IO) { ReportMemeCall(repository, reason, option).report()}
        }

        result.onFailure {
            // Cancellation goes on to the caller; any other failure, including a malformed
            // response, is shown as a connectivity message.
            if (it is CancellationException) throw it
            Timber.e(it)
            Toast.makeText(MainApp.instance, "Please check your internet", Toast.LENGTH_SHORT).show()
        }

        // In the failure case onSuccess does nothing, so exactly one of the two branches shows a
        // toast unless cancellation was rethrown.
        result.onSuccess {
            if (it) {
                Toast.makeText(MainApp.instance, "Reported", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(MainApp.instance, "Already reported", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
