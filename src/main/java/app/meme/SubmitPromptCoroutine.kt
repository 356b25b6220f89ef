/*
 * Creates a meme from the prompt on the server and swaps the result into the prompt screen. The
 * network call runs on the IO dispatcher. The returned meme goes to JSON with the app's Gson and
 * travels as the "meme" argument of a new MemeFragment, which replaces whatever fills the
 * container. Failures other than cancellation are logged and shown as a short toast.
 */
package app.meme

import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import com.generator.meme.Bridge
import com.generator.meme.R
import com.generator.meme.utility.MainApp
import com.generator.meme.webService.CreateMemeBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceProvider
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Coroutine block that creates a meme from the prompt and shows it in a MemeFragment inside the
 * prompt fragment's container; the continuation argument of the call site is not needed.
 */
class SubmitPromptCoroutine(
    private val context: Context,
    private val prompt: String,
    private val promptFragment: PromptFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // withContext returns on the caller's dispatcher, so the fragment transaction runs
            // there rather than on IO.
            val meme = withContext(Dispatchers.IO) {
                ServiceProvider.memeApi().createMeme(CreateMemeBody(prompt, Bridge.generateToken(context)))
            }
            val memeFragment = MemeFragment()
            memeFragment.arguments = bundleOf("meme" to MainApp.instance.gson.value.toJson(meme))
            promptFragment.childFragmentManager.beginTransaction().replace(R.id.fragment_container, memeFragment).commit()
        } catch (ex: Exception) {
            // Rethrowing cancellation lets a cancelled scope stop instead of being shown as a
            // connection problem.
            if (ex is CancellationException) throw ex
            Timber.e(ex)
            Toast.makeText(context, "Please check your internet", Toast.LENGTH_SHORT).show()
        }
    }
}
