/*
 * Each kind casts the target to its own type before acting. Kinds 0 to 4 have fixed actions, and
 * any other value runs reverseSync on a SyncController. A target whose type does not match its
 * kind throws ClassCastException when run.
 */
package app.wallpaper.result

import android.widget.FrameLayout
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.vungle.ads.b_2
import home.HomeBindingFragment
import home.KeyboardHomeViewModel
import sync.SyncController

// Runs one of several deferred actions on [target], selected by [kind].
class DeferredTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as WallpaperResultActivity).refresh()
            1 -> {
                val activity = target as ThemeDownloadActivity
                activity.binding?.background?.let {
                    val lp = it.layoutParams as FrameLayout.LayoutParams
                    // A negative start margin equal to the view's width pushes the background
                    // fully past its start edge. Before layout the width is 0, so nothing moves.
                    lp.marginStart = -it.width
                    it.layoutParams = lp
                }
            }
            2 -> HomeBindingFragment.registerDefaultPlugState(target as HomeBindingFragment)
            3 -> KeyboardHomeViewModel.grantPermission(target as KeyboardHomeViewModel)
            4 -> b_2.b.d(target as b_2)
            else -> SyncController.reverseSync(target as SyncController)
        }
    }
}
