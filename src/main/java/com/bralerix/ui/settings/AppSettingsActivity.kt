/*
 * Puts a RecyclerView into the settings layout's content frame and refills its adapter from
 * viewModel.items each time that LiveData changes. A row tap goes to open, which switches on the
 * row's type. The system dictionary and mail screens go through startOrIgnore, and the app's own
 * language and preference pages start directly. About shows the version name in a dialog, and
 * share opens a chooser with a store link. A type outside the six constants does nothing.
 */
package com.bralerix.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.SettingsActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import settings.SettingsAdapter
import settings.SettingsItem
import settings.SettingsViewModel

/**
 * The app's settings menu (the menu icon of the keyboard home and of the customize store): the
 * rows that SettingsViewModel lists, each opening what it names.
 */
class AppSettingsActivity : AppCompatActivity() {

    private val viewModel by viewModels<SettingsViewModel>()
    private val adapter = SettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<TextView>(R.id.settingsTitle).setText(R.string.title_settings)
        findViewById<android.view.View>(R.id.settingsBack).setOnClickListener { finish() }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<FrameLayout>(R.id.settingsContent).addView(list)
        // The function reference hands each clicked row's item straight to open.
        adapter.onItemClick = ::open
        // Each emission replaces every row and redraws the whole list, so the list mirrors the
        // latest value, even one with fewer rows.
        viewModel.items.observe(this) { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun open(item: SettingsItem) {
        val appName = getString(R.string.app_name)
        when (item.type) {
            TYPE_DICTIONARY -> startOrIgnore(Intent(Settings.ACTION_USER_DICTIONARY_SETTINGS))
            TYPE_LANGUAGES -> startActivity(SettingsActivity.createIntent(this, SettingsActivity.PAGE_LANGUAGES))
            TYPE_PREFERENCES -> startActivity(Intent(this, SettingsActivity::class.java))
            TYPE_FEEDBACK -> startOrIgnore(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "$appName ${item.iconText}")
            )
            TYPE_ABOUT -> AlertDialog.Builder(this).setTitle(appName)
                .setMessage(packageManager.getPackageInfo(packageName, 0).versionName)
                .setPositiveButton(android.R.string.ok, null).show()
            TYPE_SHARE -> startActivity(Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "$appName https://play.google.com/store/apps/details?id=$packageName"),
                item.iconText
            ))
        }
    }

    /** The system screens may be missing on a device; the tap then does nothing. */
    private fun startOrIgnore(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        /**
         * These values are not consecutive. open matches them against item.type, so a row whose
         * type is not listed here is ignored when tapped.
         */
        const val TYPE_DICTIONARY = 1
        const val TYPE_LANGUAGES = 3
        const val TYPE_PREFERENCES = 5
        const val TYPE_FEEDBACK = 6
        const val TYPE_ABOUT = 9
        const val TYPE_SHARE = 11

        @JvmStatic
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, AppSettingsActivity::class.java))
        }
    }
}
