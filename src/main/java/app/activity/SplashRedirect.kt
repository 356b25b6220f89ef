package app.activity

import android.app.Activity
import android.content.Intent
import com.generator.meme.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Splash block: after a short pause opens MainActivity and finishes the splash activity. */
class SplashRedirect(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the splash removes it from the back stack, so back from MainActivity does not
        // return here.
        activity.finish()
    }
}
