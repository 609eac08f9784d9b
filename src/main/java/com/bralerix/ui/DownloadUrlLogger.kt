/*
 * Builds the log message "download url=" followed by the given URL.
 */
package com.bralerix.ui

class DownloadUrlLogger(val url: String?) : Function0<String> {

    override fun invoke(): String {
        return StringBuilder().apply {
            append("download url=")
            append(url)
        }.toString()
    }
}
