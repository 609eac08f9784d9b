package com.bralerix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mine.MyFragment

/** The downloaded themes, opened from the keyboard's theme-manage entry: hosts the "my" page. */
class MyDownloadsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MyFragment()).commit()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
