/*
 * Downloads a meme image behind a non-cancelable progress dialog, counts the share on the server,
 * then offers the file to other apps through a system chooser. The file goes out as a FileProvider
 * content URI rather than a raw path. The callback gets 1 once the chooser starts and 0 on any
 * failure.
 */
package app.dorritor

import android.content.Context
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.generator.meme.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import model.MemeRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShareMemeTask(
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
            val memeFile =
                withContext(Dispatchers.IO) { ImageDownloadCoroutine(repository.imageUrl).download() }
            withContext(Dispatchers.IO) {
                CountShareCall(
                    repository
                ).count()
            }

            // getUriForFile throws IllegalArgumentException when no FileProvider has this
            // authority or the file lies outside its paths, and that ends in callback 0.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                memeFile
            )

            ShareCompat.IntentBuilder(context).addStream(uri).setType("image/*").setChooserTitle("Share").startChooser()
            callback(1)
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            Timber.e(ex)
            callback(0)
            Toast.makeText(context, "Please check your internet", Toast.LENGTH_SHORT).show()
        } finally {
            // This runs after the chooser is launched or after the failure toast, so the dialog
            // never outlives run().
            progressDialog.dismiss()
        }
    }
}
