package com.dalsario.allmelo.model.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * BODY logs full request and response bodies, though it is not added to the client built
     * below.
     */
    private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        .apply { level = HttpLoggingInterceptor.Level.BODY }

    /**
     * All three limits are 15 seconds; callTimeout bounds the whole call, including retries and
     * reading the body.
     */
    private fun okHttpClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .writeTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .callTimeout(15000, TimeUnit.MILLISECONDS)
    }

    /**
     * Gson parses the JSON bodies and the RxJava3 adapter lets methods return Single. The system
     * property allmelo.server.url (ending in a slash) replaces ApiServer.URL, e.g. to use a
     * content server on this machine.
     */
    fun createApiServer(): ApiServer {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("allmelo.server.url", ApiServer.URL))
            .client(okHttpClient().build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiServer::class.java)
    }
}
