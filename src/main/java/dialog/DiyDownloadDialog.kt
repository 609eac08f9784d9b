/*
 * Offers three targets for the wallpaper in the arguments; each click loads the image as a bitmap
 * on the IO dispatcher and hands it to WallpaperSetter with the matching flag. A spinner shows
 * while it works. On failure an error toast is the only result and the dialog stays open. On
 * success it shows a toast, records the wallpaper through WallpaperApplyHelper, posts the fragment
 * result with the arguments' page name and closes.
 */
package dialog

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.ui.binding.WallpaperSetAsFragmentBinding
import base.BaseDialogFragment
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import manager.WallpaperApplyHelper
import wallpaper2.WallpaperSetter

/**
 * The "set as" dialog of a wallpaper preview: home screen, lock screen or both. Once the
 * wallpaper is set it is kept in the user's wallpapers and "wallpaper_set" is reported.
 */
class DiyDownloadDialog : BaseDialogFragment<WallpaperSetAsFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperSetAsFragmentBinding =
        WallpaperSetAsFragmentBinding.inflate(inflater, container)

    override fun setupListeners() {
        val binding = binding ?: return
        binding.setAsWallpaperTV.setOnClickListener { apply(WallpaperManager.FLAG_SYSTEM) }
        binding.setAsLockscreenTV.setOnClickListener { apply(WallpaperManager.FLAG_LOCK) }
        // The both-screens choice passes no flag at all rather than a combined one.
        binding.setAsBothTV.setOnClickListener { apply(null) }
        binding.touchView.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun apply(flag: Int?) {
        // Without a "wallpaper" argument the click does nothing: no spinner, no toast.
        val wallpaper = arguments?.getParcelable<Wallpaper>("wallpaper") ?: return
        // The application context outlives this dialog, so the Glide load and toasts below are not
        // tied to the fragment.
        val context = requireContext().applicationContext
        binding?.progressBar?.isVisible = true
        lifecycleScope.launch {
            val done = withContext(Dispatchers.IO) {
                // Prefers the full image URL and falls back to the thumbnail only when it is null;
                // submit returns a future that get blocks on.
                val target = Glide.with(context).asBitmap().load(wallpaper.content.imageUrl ?: wallpaper.thumbUrl).submit()
                try {
                    // runCatching turns any load failure into a null bitmap, which makes done
                    // false and leads to the error toast instead of a crash.
                    val bitmap: Bitmap? = runCatching {
                        target.get()
                    }.getOrNull()
                    bitmap != null && WallpaperSetter.setWallpaper(context, bitmap, flag)
                } finally {
                    // Clearing in finally releases the loaded bitmap's target whether setting
                    // succeeded, failed or threw.
                    Glide.with(context).clear(target)
                }
            }
            // binding may be null by now if the dialog's view went away during the load, in which
            // case the spinner is left alone.
            binding?.progressBar?.isVisible = false
            if (!done) {
                Toast.makeText(context, R.string.wallpaper_set_error_msg, Toast.LENGTH_SHORT).show()
                return@launch
            }
            Toast.makeText(context, R.string.wallpaper_set_success_msg, Toast.LENGTH_SHORT).show()
            WallpaperApplyHelper.markUnlocked(wallpaper)
            // The result key "wallpaper_set" carries the page name from the arguments, or null
            // when none was given.
            setFragmentResult("wallpaper_set", bundleOf("page_name" to arguments?.getString("page_name")))
            dismissAllowingStateLoss()
        }
    }
}
