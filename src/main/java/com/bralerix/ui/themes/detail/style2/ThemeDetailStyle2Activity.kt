/*
 * Reads the theme from "key_theme" and fills themeInfo with its key, its name and the "page_name"
 * extra before any click. A single action view acts on unlocked. While the theme is locked, a
 * click launches the partner flow through AppluckLauncher with partnerLauncher and themeInfo, and
 * the flow's result goes to a CallbackDispatcher. Once the theme is unlocked, a click opens the
 * download page with the theme as "theme_object" and closes this page.
 */
package com.bralerix.ui.themes.detail.style2

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dispatch.CallbackDispatcher
import appluck.AppluckLauncher
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import intents.IntentExtras
import kotlinx.coroutines.launch

/**
 * A theme's detail in its second style: the theme ("key_theme") is unlocked on the partner page,
 * whose reward (CallbackDispatcher's default result case) calls setUnlocked; an unlocked theme
 * goes on to the download page. It reports under its theme's track info.
 */
class ThemeDetailStyle2Activity : AppCompatActivity() {

    val themeInfo = TrackSpec()
    private var theme: Theme? = null
    private lateinit var action: TextView
    /**
     * Result launchers must be registered before the activity is started, so this one is created
     * with the activity instead of at click time.
     */
    private val partnerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0)::onActivityResult)

    var unlocked: Boolean = false
        set(value) {
            field = value
            action.setText(if (value) R.string.themedetail_download else R.string.themedetail_unlock)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        theme = IntentExtras.getTypedExtra(intent, "key_theme", Theme::class.java)
        themeInfo.key = theme?.key
        themeInfo.title = theme?.name
        themeInfo.pageName = intent.getStringExtra("page_name")
        findViewById<TextView>(R.id.settingsTitle).text = theme?.name
        findViewById<android.view.View>(R.id.settingsBack).setOnClickListener { finish() }
        action = TextView(this)
        findViewById<FrameLayout>(R.id.settingsContent).addView(action)
        // Gives the action its unlock label at start, since the field's default never ran the
        // setter.
        unlocked = false
        action.setOnClickListener {
            if (unlocked) {
                startActivity(Intent(this, ThemeDownloadActivity::class.java).putExtra("theme_object", theme))
                finish()
            } else {
                lifecycleScope.launch { AppluckLauncher.launch(this@ThemeDetailStyle2Activity, partnerLauncher, themeInfo) }
            }
        }
    }

    companion object {
        @JvmField
        var sequence = 0
    }
}
