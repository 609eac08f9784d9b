/*
 * Handles an arriving save result: completes the progress dialog, sets the button text to the
 * apply string, and applies the wallpaper if the view model holds a saved URI.
 */
package app.puzzle.wallpaper

import android.net.Uri
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class ResultUriHandler(private val activity: PuzzleWallpaperActivity) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        activity.progressDialog?.onCompleted()
        activity.binding.textView.text = activity.getString(R.string.apply)

        // The check reads the view model rather than the passed result, so a null argument still
        // applies the wallpaper when a URI is stored.
        if (activity.viewModel.savedUriLiveData.value != null) {
            activity.applyWallpaper()
        }
    }
}
