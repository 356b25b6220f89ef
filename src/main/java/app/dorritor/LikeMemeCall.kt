/*
 * Sends a like event for a meme and returns the server's answer, read from the "liked" boolean in
 * the JSON response body.
 */
package app.dorritor

import android.content.Context
import com.generator.meme.Bridge
import com.generator.meme.webService.CountMemeBody
import network.MemeApi
import model.MemeRepository
import network.ServiceProvider
import org.json.JSONObject

class LikeMemeCall(
    private val context: Context,
    private val repository: MemeRepository
) {
    private val countMemeService: MemeApi = ServiceProvider.memeApi()

    suspend fun like(): Boolean {
        val token = Bridge.generateToken(context)
        val countMemeBody = CountMemeBody(repository.id, "like", token)
        val response = countMemeService.countMeme(countMemeBody)
        val string = response.string()
        // JSONObject and getBoolean throw JSONException if the body isn't JSON or lacks "liked";
        // LikeMemeTask treats that as a failure.
        val jsonObject = JSONObject(string)
        return jsonObject.getBoolean("liked")
    }
}
