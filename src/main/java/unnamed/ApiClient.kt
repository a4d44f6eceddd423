package unnamed

import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.http.RestApi
import com.elrinix.app.podcast.http.RestApiExt
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's REST client: Retrofit on OkHttp with Gson and the rx.Observable call adapter, at
 * ApiUrls.baseUrl. AuthInterceptor adds the access token, the User-Agent and the log-in Basic auth;
 * ApiSessionHandler refreshes the token on a 401. Built on first use; both read the application
 * context (App.context) that is current when a call is made.
 * RestApi is reached as getService(), getApi() / api, getInstance(), service(), api(), restApi(),
 * getRestApi(); RestApiExt as restApiExt() or getRestApiExt().
 */
object ApiClient {
    private val environment = AppEnvironment()
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(environment))
            .authenticator(ApiSessionHandler(environment))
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

    private fun current(): RestApi {
        environment.context = App.context
        return rest
    }

    private fun currentExt(): RestApiExt {
        environment.context = App.context
        return restExt
    }

    @JvmStatic val api: RestApi get() = current()
    @JvmStatic fun api(): RestApi = current()
    @JvmStatic fun getService(): RestApi = current()
    @JvmStatic fun getInstance(): RestApi = current()
    @JvmStatic fun service(): RestApi = current()
    @JvmStatic fun restApi(): RestApi = current()
    @JvmStatic fun getRestApi(): RestApi = current()
    @JvmStatic fun restApiExt(): RestApiExt = currentExt()
    @JvmStatic fun getRestApiExt(): RestApiExt = currentExt()
}
