package com.bralerix.ui.push

import androidx.appcompat.app.AppCompatActivity

/** The page a push notification opens; its close button leaves it. */
class PushActivity : AppCompatActivity() {

    fun onCloseClicked() {
        finish()
    }

    companion object {
        const val DEFAULT_SOURCE = 0
    }
}
