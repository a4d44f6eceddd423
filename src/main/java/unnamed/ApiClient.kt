package unnamed

import com.elrinix.app.podcast.http.RestApi
import com.elrinix.app.podcast.http.RestApiExt
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's REST client: Retrofit on OkHttp with Gson and the rx.Observable call adapter, at
 * ApiUrls.baseUrl. Built on first use.
 * RestApi is reached as getService(), getApi() / api, getInstance(), service(), api(), restApi(),
 * getRestApi(); RestApiExt as restApiExt() or getRestApiExt().
 */
object ApiClient {
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .build()
        Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
    }
    private val rest: RestApi by lazy { retrofit.create(RestApi::class.java) }
    private val restExt: RestApiExt by lazy { retrofit.create(RestApiExt::class.java) }

    @JvmStatic val api: RestApi get() = rest
    @JvmStatic fun api(): RestApi = rest
    @JvmStatic fun getService(): RestApi = rest
    @JvmStatic fun getInstance(): RestApi = rest
    @JvmStatic fun service(): RestApi = rest
    @JvmStatic fun restApi(): RestApi = rest
    @JvmStatic fun getRestApi(): RestApi = rest
    @JvmStatic fun restApiExt(): RestApiExt = restExt
    @JvmStatic fun getRestApiExt(): RestApiExt = restExt
}
