package com.bralerix.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.ikeyboard.theme.aesthetic.butterfly.R
import sticker.store.AdvancedSettingsFragment
import sticker.store.LanguageSettingsFragment
import sticker.store.PreferenceClickListener

/**
 * The keyboard's preferences: a title bar over AdvancedSettingsFragment, or over
 * LanguageSettingsFragment for the languages page, whose language rows open the language chooser.
 * A changed setting makes the screen finish with RESULT_OK, so the opener knows to reload the
 * keyboard's settings.
 */
class SettingsActivity : AppCompatActivity(), PreferenceClickListener {
    @JvmField
    var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        titleView = findViewById(R.id.settingsTitle)
        findViewById<android.view.View>(R.id.settingsBack).setOnClickListener { onBackPressed() }
        val languages = intent.getStringExtra(EXTRA_PAGE) == PAGE_LANGUAGES
        if (languages) titleView?.setText(R.string.subtype_locale)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settingsContent, if (languages) LanguageSettingsFragment() else AdvancedSettingsFragment())
                .commit()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the language chooser: the languages page lists the languages again.
        if (intent.getStringExtra(EXTRA_PAGE) == PAGE_LANGUAGES) {
            supportFragmentManager.beginTransaction().replace(R.id.settingsContent, LanguageSettingsFragment()).commit()
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        startActivity(Intent(this, LanguageChooserActivity::class.java))
        return true
    }

    fun onSettingsChanged() {
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val EXTRA_PAGE = "settings_page"
        const val PAGE_LANGUAGES = "languages"

        @JvmStatic
        fun createIntent(context: Context, page: String): Intent =
            Intent(context, SettingsActivity::class.java).putExtra(EXTRA_PAGE, page)

        /** Opens the keyboard settings from [activity]. */
        @JvmStatic
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
