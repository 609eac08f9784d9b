/*
 * A function object that turns a request code and success flag into a log string when invoked.
 */
package com.bralerix.ui.wallpaper.detail

private class LogResultMessage(
    private val requestCode: Int,
    private val isSuccess: Boolean
) : () -> String {

    override fun invoke(): String = "request code = $requestCode, isSuccess = $isSuccess"
}
