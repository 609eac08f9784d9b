package com.bralerix.request

import java.io.IOException

/**
 * The app's content APIs, and the callback that their requests (lt.b_2) report to on the main
 * thread.
 */
class RequestManager private constructor() {
    val stickerApi = StickerApi()

    /**
     * Hears one request: its data, an empty answer, a refused request (4xx: onError), a server
     * failure (5xx: onServerError), no connection (onNetworkError) or an unreadable answer
     * (onFailure).
     */
    abstract class Callback<T> {
        abstract fun onSuccess(response: lt.y_2, data: T)

        abstract fun onError(error: Error, message: String)

        abstract fun onNetworkError(exception: IOException)

        abstract fun onServerError(response: lt.y_2, message: String)

        abstract fun onEmpty(response: lt.y_2)

        abstract fun onFailure(throwable: Throwable)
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
