package com.bralerix.request

import android.os.Handler
import android.os.Looper
import app.remote.ContentClient
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * The app's content APIs, as Retrofit services on the content server's signed client, and the
 * callback that their requests report to on the main thread.
 */
class RequestManager private constructor() {
    private val mainThread = Handler(Looper.getMainLooper())

    private val gson = GsonBuilder().registerTypeAdapter(StickerApi.stickersType, StickerApi.stickersReader).create()

    /** Built for each use, so that it goes to the server address set at the time. */
    val stickerApi: StickerApi
        get() = Retrofit.Builder()
            .baseUrl(ContentClient.baseUrl())
            .client(ContentClient.httpClient)
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StickerApi::class.java)

    /**
     * Hears one request: its data, an empty answer, a refused request (4xx: onError), a server
     * failure (5xx: onServerError), no connection (onNetworkError) or an unreadable answer
     * (onFailure).
     */
    abstract class Callback<T> : retrofit2.Callback<T> {
        abstract fun onSuccess(response: Response<T>, data: T)

        abstract fun onError(error: Error, message: String)

        abstract fun onNetworkError(exception: IOException)

        abstract fun onServerError(response: Response<T>, message: String)

        abstract fun onEmpty(response: Response<T>)

        abstract fun onFailure(throwable: Throwable)

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val data = response.body()
            when {
                response.code() >= 500 -> onServerError(response, response.message())
                !response.isSuccessful -> onError(Error(response.code()), response.message())
                data == null -> onEmpty(response)
                else -> onSuccess(response, data)
            }
        }

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            if (throwable is IOException) onNetworkError(throwable) else onFailure(throwable)
        }
    }

    /**
     * A refused request, with its HTTP status.
     */
    class Error(val code: Int)

    companion object {
        private val instance = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = instance
    }
}
