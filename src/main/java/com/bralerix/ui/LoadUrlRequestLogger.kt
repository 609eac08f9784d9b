/*
 * Builds the log message "load url=" followed by the URL of the given WebResourceRequest.
 */
package com.bralerix.ui

import android.webkit.WebResourceRequest

class LoadUrlRequestLogger(val request: WebResourceRequest?) : Function0<String> {

    override fun invoke(): String {
        return StringBuilder().apply {
            append("load url=")
            append(request?.url)
        }.toString()
    }
}
