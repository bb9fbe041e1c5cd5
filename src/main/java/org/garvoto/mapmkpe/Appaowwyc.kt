package org.garvoto.mapmkpe

import android.app.Application
import androidx.core.content.ContextCompat
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/** The app's backend, as the load screen calls it. */
interface BackendApi {
    /** GETs [url] with [headers]; the body is the catalogue JSON. */
    @GET
    fun load(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
}

/** The application: builds the backend service once for the whole process. */
class Appaowwyc : Application() {
    override fun onCreate() {
        super.onCreate()
        api = Retrofit.Builder()
            .baseUrl(getString(R.string.aowwycaowwycaowwyc_backend_url).toHttpUrl().resolve("/")!!)
            // Answers come back on the main thread, where the screens handle them.
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .build()
            .create(BackendApi::class.java)
    }

    companion object {
        lateinit var api: BackendApi
    }
}
