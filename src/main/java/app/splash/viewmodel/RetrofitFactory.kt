/*
 * Builds the Retrofit implementation of ApiInterface that the view model uses as its lazy
 * initializer. The OkHttp client logs each request line and response status, and Gson converts the
 * JSON bodies.
 */
package app.splash.viewmodel

import com.google.gson.Gson
import network.ApiInterface
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory : () -> ApiInterface {
    /**
     * Each call builds a new client. When the api.base.url system property is set, it replaces the
     * built-in base URL.
     */
    override fun invoke(): ApiInterface {

        // set up the logging
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC


        // set up the client
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

        // set up the Retrofit instance
        val retrofit: Retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(System.getProperty("api.base.url", "http://203.0.113.10/vpnlocal/"))
            .client(client)
            .build()


        return retrofit.create(ApiInterface::class.java)

    }
}
