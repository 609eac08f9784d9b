/*
 * Declares two callbacks: show a message text, and dismiss.
 */
package app.splash

interface SplashCallback {
    fun showMessage(message: String)
    fun dismiss()
}
