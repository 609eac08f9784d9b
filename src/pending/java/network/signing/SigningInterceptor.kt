package network.signing

import com.facebook.internal.o_2
import js.a0_2
import js.e0_2
import js.v_2
import os.f_2

class SigningInterceptor(
    private val signValue: String,
    private val userAgent: String,
) : v_2 {

    /**
     * chain is cast to f_2 twice; any other v_2.a_2 implementation throws ClassCastException here.
     */
    override fun intercept(chain: v_2.a_2): e0_2 {
        val originalRequest = (chain as f_2)
            .e
        val httpUrlBuilder = originalRequest.a.f()
        val requestBuilder = a0_2.a_2(originalRequest)
        httpUrlBuilder.b("sign", signValue)
        requestBuilder.c.f("User-Agent")
        requestBuilder.a("User-Agent", userAgent)
        requestBuilder.c.f("User-Key")
        // Falls back to "111" when o_2.i is null.
        requestBuilder.a("User-Key", o_2.i ?: "111")
        requestBuilder.a = httpUrlBuilder.d()
        val request = requestBuilder.b()
        return (chain as f_2).a(request)
    }
}
