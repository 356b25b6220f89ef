/*
 * Downloads a meme image on the IO dispatcher behind a non-cancelable progress dialog, records the
 * download on the server, then saves the file to the gallery. The callback gets 1 on success, and
 * 0 with a toast on any other failure.
 */
package app.dorritor

import android.content.Context
import android.widget.Toast
import com.generator.meme.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import model.MemeRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class DownloadMemeTask(
    private val context: Context,
    private val callback: (Int) -> Unit,
    private val repository: MemeRepository
) {
    suspend fun run() {
        val progressDialog = MaterialAlertDialogBuilder(context)
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .show()
        try {
            val memeFile: File =
                withContext(Dispatchers.IO) { ImageDownloadCoroutine(repository.imageUrl).download() }
            // If the count call fails, the image is never saved even though it has already been
            // downloaded.
            withContext(Dispatchers.IO) {
                CountDownloadCall(
                    repository
                ).count()
            }
            // This runs before the save, so a failing save then calls the callback with 0 as well:
            // the callback can receive 1 and then 0.
            callback(1)
            MemeUtils.saveToGallery(context, memeFile)
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            Timber.e(ex)
            Toast.makeText(context, "Please check your internet", Toast.LENGTH_SHORT).show()
            callback(0)
        } finally {
            // The dialog is dismissed on every path, including cancellation.
            progressDialog.dismiss()
        }
    }
}
