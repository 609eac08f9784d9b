package com.bralerix.ui.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentManager
import app.splash.SplashCallback
import com.ikeyboard.theme.aesthetic.butterfly.R
import splash.SplashFragment

/**
 * The launcher: shows the splash (consent, app-open ad), then the screen the app was opened for,
 * which is the intent handed in through [wrapIntent], or the main screen.
 */
class EntryActivity : AppCompatActivity(), ConsentManager.ConsentHost, SplashCallback {
    private val createdAt = SystemClock.uptimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.entry_container, SplashFragment()).commit()
        }
    }

    override fun getWaitSeconds(): Int = ((SystemClock.uptimeMillis() - createdAt) / 1000L).toInt()

    /**
     * The consent step is over: a splash that finished loading meanwhile leaves now, otherwise
     * its progress goes on.
     */
    override fun onConsentResolved(privacyRequired: Boolean) {
        val splash = supportFragmentManager.findFragmentById(R.id.entry_container) as? SplashFragment ?: return
        if (!splash.isAdded) return
        if (splash.progress >= 100) splash.navigateNext(false) else splash.scheduleProgressTick()
    }

    override fun showMessage(message: String) {
        startActivity(nextIntent().putExtra(EXTRA_DATA, message))
    }

    override fun dismiss() {
        startActivity(nextIntent())
    }

    @Suppress("DEPRECATION")
    private fun nextIntent(): Intent =
        intent.getParcelableExtra<Intent>(EXTRA_TARGET) ?: Intent().setClassName(this, MAIN_ACTIVITY)

    companion object {
        private const val EXTRA_TARGET = "entry_target"
        private const val EXTRA_DATA = "data"
        private const val MAIN_ACTIVITY = "com.bralerix.ui.main.MainActivity"

        /**
         * Opens [target] through the launcher, so the splash runs first.
         */
        @JvmStatic
        fun wrapIntent(context: Context, target: Intent): Intent =
            Intent(context, EntryActivity::class.java)
                .putExtra(EXTRA_TARGET, target)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
