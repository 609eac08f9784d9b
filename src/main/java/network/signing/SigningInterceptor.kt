/*
 * OkHttp interceptor that rewrites every outgoing request before passing it down the chain. It
 * adds a sign query parameter and replaces the User-Agent and User-Key headers. The sign and agent
 * values are fixed at construction, but User-Key is read from o_2.i on each request, falling back
 * to "111" when that is null.
 */
package network.signing

import com.facebook.internal.o_2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class SigningInterceptor(
    private val signValue: String,
    private val userAgent: String,
) : Interceptor {

    /**
     * chain is cast to RealInterceptorChain twice; any other Interceptor.Chain implementation throws ClassCastException here.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = (chain as RealInterceptorChain)
            .request()
        val httpUrlBuilder = originalRequest.url.newBuilder()
        val requestBuilder = originalRequest.newBuilder()
        // addQueryParameter appends, so a sign parameter already in the URL stays alongside the
        // new one.
        httpUrlBuilder.addQueryParameter("sign", signValue)
        // Removing first keeps exactly one User-Agent header, because addHeader alone would add a
        // second value.
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        requestBuilder.removeHeader("User-Key")
        requestBuilder.addHeader("User-Key", o_2.i ?: "111")
        // The rebuilt URL must be set here, or the added sign parameter would be lost.
        requestBuilder.url(httpUrlBuilder.build())
        val request = requestBuilder.build()
        return (chain as RealInterceptorChain).proceed(request)
    }
}
