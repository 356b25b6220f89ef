/*
 * Reports one download of a meme to the server by posting a count body holding the meme's id, the
 * event "download" and a freshly generated token.
 */
package app.dorritor

import com.generator.meme.Bridge
import com.generator.meme.utility.MainApp
import com.generator.meme.webService.CountMemeBody
import model.MemeRepository
import network.ServiceProvider

class CountDownloadCall(
    private val repository: MemeRepository
) {
    private val countMemeService = ServiceProvider.memeApi()

    suspend fun count() {
        // This reads MainApp.instance, so MainApp.onCreate must have run before count() is called.
        val token = Bridge.generateToken(MainApp.instance)
        val countMemeBody = CountMemeBody(repository.id, "download", token)
        countMemeService.countMeme(countMemeBody)
    }
}
