package themedownload

import android.graphics.Color
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Fades the download page's toolbar to the header colour ([red], [green], [blue]) as the header
 * scrolls away; once it is collapsed the bar takes its collapsed background and the status bar
 * its colour.
 */
class AppBarOffsetListener(
    private val activity: ThemeDownloadActivity,
    private val red: Int,
    private val green: Int,
    private val blue: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // How far the header has scrolled; equal to the range once it is collapsed.
        activity.scrollRange = abs(verticalOffset)
        val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        val binding = activity.binding ?: return
        binding.toolBar.setBackgroundColor(Color.argb((fraction * 255).toInt(), red, green, blue))
        val collapsed = fraction >= 1f
        appBarLayout.background = if (collapsed) activity.collapsedBackground else activity.expandedBackground
        activity.window.statusBarColor = if (collapsed) activity.statusBarColor else Color.TRANSPARENT
    }
}
