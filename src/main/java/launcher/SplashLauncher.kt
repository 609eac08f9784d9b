package launcher

import android.content.Intent
import app.splash.SplashArgs
import com.bralerix.plugin.manager.App

object SplashLauncher {
    /**
     * The main screen, named by class so the start can open it before its tabs are in the build.
     */
    const val MAIN_ACTIVITY = "com.bralerix.ui.main.MainActivity"

    /**
     * Opens [intent] from outside an Activity (the splash, the keyboard). With [keepMainBelow] the
     * main screen opens first on the tab and child tab of [args], so back from [intent] lands
     * there; otherwise a main-screen [intent] gets that tab itself unless it names one.
     * [hasShownSplashAd] tells the opened screen whether the splash ad has already been shown.
     */
    @JvmStatic
    fun start(intent: Intent, args: SplashArgs, keepMainBelow: Boolean, hasShownSplashAd: Boolean) {
        val context = App.getContext()
        intent.putExtra("has_show_splash_ad", hasShownSplashAd)
        if (keepMainBelow) {
            val main = Intent().setClassName(context, MAIN_ACTIVITY)
            main.putExtra("key_target", args.mainTab)
            main.putExtra("key_child_tab", args.childTab)
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivities(arrayOf(main, intent))
            return
        }
        if (intent.component?.className == MAIN_ACTIVITY && !intent.hasExtra("key_target")) {
            intent.putExtra("key_target", args.mainTab)
            intent.putExtra("key_child_tab", args.childTab)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
