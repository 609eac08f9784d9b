package app.remote

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ikeyboard.theme.aesthetic.butterfly.R
import core.AppContextHolder
import network.signing.SessionId
import network.signing.SigningInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.lang.reflect.Type

/**
 * The app's connection to its content server: every request is signed by SigningInterceptor and
 * goes to the address in the "content_server_url" preference, or else in the resource string of
 * that name.
 */
object ContentClient {
    const val SERVER_URL_PREFERENCE = "content_server_url"

    private val gson = Gson()

    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(SigningInterceptor(SessionId.sessionId, context().packageName))
            .build()
    }

    private fun context(): Context = AppContextHolder.get().context

    fun baseUrl(): HttpUrl {
        val context = context()
        val setting = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SERVER_URL_PREFERENCE, null)
        return (setting ?: context.getString(R.string.content_server_url)).toHttpUrl()
    }

    /**
     * The address of a file the server holds, such as "fonts/<key>.ttf".
     */
    fun fileUrl(path: String): String = baseUrl().newBuilder().addPathSegment("files").addPathSegments(path).build().toString()

    /**
     * The address of "api/<path>" with the given query.
     */
    fun apiUrl(path: String, query: Map<String, Any>): HttpUrl =
        baseUrl().newBuilder().addPathSegment("api").addPathSegments(path).apply {
            query.forEach { (name, value) -> addQueryParameter(name, value.toString()) }
        }.build()

    /**
     * Blocks until the answer to "api/<path>" is read into the given type. A failed request, an
     * answer other than 2xx and an answer that is not the expected JSON all throw IOException.
     */
    fun <T> get(path: String, query: Map<String, Any>, type: Type): T {
        val url = apiUrl(path, query)
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            try {
                return gson.fromJson(response.body!!.charStream(), type)
                    ?: throw IOException("Empty answer for $url")
            } catch (e: JsonParseException) {
                throw IOException("Unreadable answer for $url", e)
            }
        }
    }
}
