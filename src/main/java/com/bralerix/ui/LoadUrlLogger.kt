/*
 * Builds the log message "load url=" followed by the given URL string.
 */
package com.bralerix.ui

class LoadUrlLogger(val url: String?) : Function0<String> {

    override fun invoke(): String {
        return StringBuilder().apply {
            append("load url=")
            append(url)
        }.toString()
    }
}
