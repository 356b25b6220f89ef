package network

import com.generator.meme.R
import com.generator.meme.utility.MainApp
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for the app, built on first use; its base URL is the string resource base_url.
 */
object ServiceProvider {
    /**
     * lazy is synchronized, so concurrent first calls build one Retrofit; MainApp.instance must
     * already be set.
     */
    private val memeApi: MemeApi by lazy {
        Retrofit.Builder()
            .baseUrl(MainApp.instance.getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MemeApi::class.java)
    }

    fun memeApi(): MemeApi = memeApi
}
