/*
 * Shows a dialog that applies an image, passed as a Uri in the arguments, as the home wallpaper,
 * the lock screen or both, and hands the chosen target to PuzzleSetWallpaperViewModel.
 * createBinding builds the view binding, and bindViews picks which buttons show by API level and
 * shows a native ad. observeState then reads the Uri, wires the clicks and reacts to the view
 * model's loading, result and error LiveData. On success the dialog dismisses itself, shows a
 * toast and posts a fragment result naming the target.
 */
package ui.puzzle.set

import android.app.WallpaperManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import ads.AdManager
import base.BindingDialogFragment
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.ad.AdCoverManager
import databinding.DialogPuzzleWallpaperSetBinding
import utils.EventObserver
import utils.parcelable

class PuzzleSetWallpaperDialog : BindingDialogFragment<DialogPuzzleWallpaperSetBinding>(), View.OnClickListener {

    private var imageUri: Uri? = null
    private val clickableViews = arrayListOf<View>()
    private val viewModel: PuzzleSetWallpaperViewModel by viewModels()

    /**
     * Looks up each required child in a fixed order: ad card, content card, progress bar, then the
     * three buttons. Each view found moves id on to the next one, so when any lookup returns null
     * the nesting falls through and the exception names the first missing view. The content card
     * is checked but not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPuzzleWallpaperSetBinding {
        val view = inflater.inflate(R.layout.dialog_puzzle_wallpaper_set, container, false)
        // Id of the view checked last, reported when a required view is missing
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<CardView>(view, R.id.adContainer)
        if (adContainer != null) {
            id = R.id.cardContent
            if (ViewBindings.findChildViewById<CardView>(view, R.id.cardContent) != null) {
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                if (progressBar != null) {
                    id = R.id.setAsBothTV
                    val setAsBothTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.setAsBothTV)
                    if (setAsBothTV != null) {
                        id = R.id.setAsLockscreenTV
                        val setAsLockscreenTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.setAsLockscreenTV)
                        if (setAsLockscreenTV != null) {
                            id = R.id.setAsWallpaperTV
                            val setAsWallpaperTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.setAsWallpaperTV)
                            if (setAsWallpaperTV != null) {
                                return DialogPuzzleWallpaperSetBinding(
                                    view as ConstraintLayout,
                                    adContainer,
                                    progressBar,
                                    setAsBothTV,
                                    setAsLockscreenTV,
                                    setAsWallpaperTV
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews() {
        // Separate home and lock screen targets use the WallpaperManager flags available from
        // Android N, so older devices get only the plain wallpaper button, and its click passes a
        // null flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            clickableViews += binding.setAsWallpaperTV
            clickableViews += binding.setAsLockscreenTV
            clickableViews += binding.setAsBothTV
        } else {
            clickableViews += binding.setAsWallpaperTV
        }

        clickableViews.forEach { it.isVisible = true }
        AdManager.nativeAd.show(binding.adContainer, requireActivity())
    }

    override fun observeState() {
        // Stays null when the argument is absent, and a click then makes the view model post an
        // error event instead of a result.
        imageUri = arguments?.parcelable("key_wallpaper_uri", Uri::class.java)

        clickableViews.forEach {
            it.setOnClickListener(this)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            clickableViews.forEach { it.isInvisible = isLoading }
            binding.progressBar.isVisible = isLoading
        }

        viewModel.resultLive.observe(viewLifecycleOwner, EventObserver { type ->
            dismissAllowingStateLoss()
            Toast.makeText(requireContext().applicationContext, R.string.wallpaper_set_success_msg, Toast.LENGTH_SHORT).show()
            // Maps the flag back to a target name: FLAG_SYSTEM gives "wallpaper", FLAG_LOCK gives
            // "screenlock", and anything else, including the 0 sent for a null flag, gives "both".
            val sourceName = if (type == WallpaperManager.FLAG_SYSTEM) "wallpaper" else if (type == WallpaperManager.FLAG_LOCK) "screenlock" else "both"
            // Listeners registered under the "puzzle_wallpaper_set" key receive the target name
            // under "puzzle_target".
            setFragmentResult("puzzle_wallpaper_set", bundleOf("puzzle_target" to sourceName))
        })
        // Fires only for a missing Uri. An exception while applying only clears loading through
        // the view model's handler, so the loading observer shows the buttons again with no toast.
        viewModel.errorLive.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext().applicationContext, R.string.wallpaper_set_error_msg, Toast.LENGTH_SHORT).show()
            clickableViews.forEach { it.isVisible = true }
            binding.progressBar.isVisible = false
        })
        // Paired with AdCoverManager.onPageDismiss() in onDestroyView.
        AdCoverManager.onPageShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so that layout has run and view.width is measured; the window then takes that
        // width and a height that wraps its content.
        view.post {
            dialog?.window?.setLayout(view.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdCoverManager.onPageDismiss()
    }

    /**
     * Each button passes the application context, which outlives the dialog while the coroutine
     * runs. Below Android N every button passes null, which applies the image to both targets.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setAsWallpaperTV -> {
                val context = requireContext().applicationContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(context, imageUri, WallpaperManager.FLAG_SYSTEM)
                } else {
                    viewModel.apply(context, imageUri, null)
                }
            }
            R.id.setAsLockscreenTV -> {
                val context = requireContext().applicationContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(context, imageUri, WallpaperManager.FLAG_LOCK)
                } else {
                    viewModel.apply(context, imageUri, null)
                }
            }
            R.id.setAsBothTV -> {
                val context = requireContext().applicationContext
                // A null flag tells the view model to set the home and lock screens together.
                viewModel.apply(context, imageUri, null)
            }
        }
    }

    companion object
}
