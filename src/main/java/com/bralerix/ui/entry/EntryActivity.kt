package com.bralerix.ui.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ads.AdHelper
import app.ads.AdSlots
import app.consent.ConsentManager
import app.splash.SplashArgs
import app.splash.SplashCallback
import com.bralerix.utils.IntentPack
import launcher.SplashLauncher
import prefs.SharedPrefs
import splash.SplashFragment

/**
 * The launcher: shows the splash, then opens the main screen with the extras it was started with
 * (tab, child tab, a theme push, or a screen wrapped by [wrapIntent]).
 */
class EntryActivity : FragmentActivity(), ConsentManager.ConsentHost, SplashCallback {

    private val splash: SplashFragment?
        get() = supportFragmentManager.findFragmentByTag(SPLASH_TAG) as? SplashFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from a silent push: the count of pushes left unclicked starts again.
        if (intent?.getBooleanExtra("from_silent_push", false) == true) {
            SharedPrefs.putInt("sp_push_no_click_count", 0)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SplashFragment(), SPLASH_TAG)
                .commit()
        }
    }

    /**
     * Seconds the splash has waited; the consent manager skips its form after 80.
     */
    override fun getWaitSeconds(): Int {
        val fragment = splash ?: return 0
        return ((SystemClock.uptimeMillis() - fragment.startTime) / 1000).toInt()
    }

    /**
     * The consent form is done: the ads that waited for it load now, and a splash ad that loaded
     * meanwhile ends the splash as its load would have; else a splash that already reached 100 %
     * leaves now (it waited for the form), otherwise its progress, held at 80 %, goes on.
     */
    override fun onConsentResolved(privacyRequired: Boolean) {
        val fragment = splash ?: return
        if (!fragment.isAdded) return
        if (fragment.resumePending) {
            fragment.resumePending = false
            AdHelper.preloadAds(this)
            if (AdSlots.splash.isLoaded()) {
                fragment.scheduleComplete()
                return
            }
        }
        if (fragment.progress >= 100) {
            fragment.navigateNext(false)
        } else {
            fragment.scheduleProgressTick()
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
        dismiss()
    }

    /**
     * The splash is done: open the main screen with this intent's extras, on the tab and child
     * tab they name.
     */
    override fun dismiss() {
        val main = Intent().setClassName(this, SplashLauncher.MAIN_ACTIVITY)
        intent?.extras?.let { main.putExtras(it) }
        val args = SplashArgs().apply {
            launcherType = if (intent?.getBooleanExtra("from_silent_push", false) == true) "push" else "0"
            mainTab = intent?.getIntExtra("key_target", 0) ?: 0
            childTab = intent?.getIntExtra("key_child_tab", -1) ?: -1
            source = intent?.getStringExtra("key_source") ?: ""
        }
        SplashLauncher.start(main, args, false, com.facebook.appevents.AppScreens.splashAdShown)
    }

    companion object {
        private const val SPLASH_TAG = "splash"

        /**
         * Wraps [target] so that it opens after the splash, above the main screen.
         */
        @JvmStatic
        fun wrapIntent(context: Context, target: Intent): Intent {
            val intent = Intent(context, EntryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key_intent", IntentPack(target.component?.className, target.extras))
            return intent
        }
    }
}
