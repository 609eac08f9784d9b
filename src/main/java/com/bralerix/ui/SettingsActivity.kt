package com.bralerix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import sticker.store.AdvancedSettingsFragment

/**
 * The keyboard's preferences: a title bar over AdvancedSettingsFragment. A changed setting makes
 * the screen finish with RESULT_OK, so the opener knows to reload the keyboard's settings.
 */
class SettingsActivity : AppCompatActivity() {
    @JvmField
    var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        titleView = findViewById(R.id.settingsTitle)
        findViewById<android.view.View>(R.id.settingsBack).setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settingsContent, AdvancedSettingsFragment())
                .commit()
        }
    }

    fun onSettingsChanged() {
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the keyboard settings from [activity]. */
        @JvmStatic
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
