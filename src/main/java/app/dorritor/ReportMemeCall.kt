/*
 * Submits a report on a meme with the given reason and option plus a generated token. It returns
 * the "report" boolean from the JSON response.
 */
package app.dorritor

import com.generator.meme.Bridge
import com.generator.meme.utility.MainApp
import com.generator.meme.webService.ReportMemeBody
import model.MemeRepository
import network.ServiceProvider
import org.json.JSONObject

class ReportMemeCall(
    private val repository: MemeRepository,
    private val reason: String,
    private val option: String
) {
    private val reportMemeService = ServiceProvider.memeApi()

    suspend fun report(): Boolean {
        val token = Bridge.generateToken(MainApp.instance)
        val reportMemeBody = ReportMemeBody(repository.id, reason, option, token)
        val response = reportMemeService.reportMeme(reportMemeBody)
        val string = response.string()
        val jsonObject = JSONObject(string)
        // ReportMemeTask reads true as newly reported and false as already reported; a missing key
        // throws instead.
        return jsonObject.getBoolean("report")
    }
}
