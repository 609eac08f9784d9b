/*
 * Shows one full-screen text view with the sticker_create string centred in it; the screen has no
 * other views or click handlers.
 */
package com.bralerix.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ikeyboard.theme.aesthetic.butterfly.R

/** The create-sticker screen that the sticker page's create button opens. */
class Sticker2CreateStickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.sticker_create)
        })
    }
}
