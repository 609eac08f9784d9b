package app.util

import androidx.viewbinding.ViewBinding

/** Runs [action] once the binding's root view has been attached and laid out. */
fun <T : ViewBinding> T.whenReady(action: T.() -> Unit) {
    root.post { action() }
}
