package diyaction

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.create.CreateThemeActivity
import diycreate.DiyThemeCompleteViewModel
import entry.EntryPoints
import livedata.ResourceUtils
import track.EventTracker
import track.getTrackSpec
import wallpaper2.ObjectCache

/** What the DIY maker's save button and its pages' dialogs lead to. */
object DiyActionHelper {

    private fun viewModel(activity: CreateThemeActivity) =
        ViewModelProvider(activity, ResourceUtils.viewModelFactory(activity))[DiyThemeCompleteViewModel::class.java]

    /**
     * Hands the theme as made so far, with its background images, part locks and the maker's
     * track, to the complete screen (through ObjectCache under "key_custom_theme") and opens it.
     */
    fun saveTheme(activity: CreateThemeActivity, customTheme: CustomTheme2) {
        val viewModel = viewModel(activity)
        val completeTheme = viewModel.completeTheme
        completeTheme.theme = customTheme
        completeTheme.track = activity.intent.getTrackSpec() ?: TrackSpec()
        completeTheme.imageBitmap = viewModel.imageBitmap
        completeTheme.adjustImageBitmap = viewModel.adjustImageBitmap
        completeTheme.lockGroup = viewModel.lockGroup
        ObjectCache.objects["key_custom_theme"] = completeTheme
        activity.startActivity(Intent(activity, DiyThemeCompleteActivity::class.java))
        EventTracker.report("diy_theme_page", "save_click", EntryPoints.createTrackSpec())
    }

    /** A page's dialog closed: the preview shows the theme as it is now. */
    fun handleDismiss(activity: CreateThemeActivity) {
        viewModel(activity).notifyThemeChanged()
    }
}
