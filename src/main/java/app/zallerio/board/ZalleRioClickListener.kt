/*
 * Handles a tap on a font item. A tap on the font already applied does nothing. An added font is
 * applied, and on success the module's suggestions are refreshed on its view's queue. A font that
 * is not added sets the entry source and opens its detail screen through SplashLauncher with tab
 * arguments.
 */
package app.zallerio.board

import android.content.Context
import coolfontstore.ZalleRioManager
import launcher.SplashLauncher
import util.AppUtils
import app.splash.SplashArgs
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.ZalleRioResouce

class ZalleRioClickListener(
    private val context: Context,
    private val module: BoardZalleRioModule
) : Function1<ZalleRioResouce, kotlin.Unit> {

    override fun invoke(resource: ZalleRioResouce) {
        val oldZalleRio = ZalleRioManager.getInstance().getApplied()
        // The comparison uses ==, so it depends on ZalleRioResouce's equals.
        if (oldZalleRio != null && oldZalleRio == resource) return
        when (resource.isAdded) {
            true -> {
                if (ZalleRioManager.getInstance().apply(context, resource)) {
                    // Nothing is posted when moduleView is null.
                    module.moduleView?.post(module::notifySuggestionsUpdate)
                }
            }
            false -> {
                AppUtils.entrySource = "keyboard_zallerio_list"
                val activityIntent = ZalleRioDetailActivity.createIntent(context, resource, null)
                val args = SplashArgs().apply {
                    mainTab = 2
                    childTab = 1
                }
                SplashLauncher.start(activityIntent, args, true, false)
            }
        }
    }
}
