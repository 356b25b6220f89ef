/*
 * Retrofit turns each suspend function into a POST to the base URL plus its path, sending the body
 * through the Gson converter. Create and fetch decode memes, while count and report return the raw
 * response body.
 */
package network

import com.generator.meme.webService.CountMemeBody
import com.generator.meme.webService.CreateMemeBody
import com.generator.meme.webService.FetchMemeBody
import com.generator.meme.webService.ReportMemeBody
import model.MemeRepository
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The meme server's calls; the base URL comes from ServiceProvider.
 */
interface MemeApi {
    @POST("meme/create")
    suspend fun createMeme(@Body body: CreateMemeBody): MemeRepository

    @POST("meme/fetch")
    suspend fun fetchMemes(@Body body: FetchMemeBody): List<MemeRepository>

    @POST("meme/count")
    suspend fun countMeme(@Body body: CountMemeBody): ResponseBody

    @POST("meme/report")
    suspend fun reportMeme(@Body body: ReportMemeBody): ResponseBody
}
