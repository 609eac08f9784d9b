/*
 * Result page for a finished puzzle wallpaper, whose image Uri and tracking parameters arrive in
 * the launching intent. initPage reads the intent first, then loads that image twice through Glide
 * (a blurred background and a plain preview) and reports a page-show event. Tapping textView hands
 * the Uri to AppPuzzleWallpaperLiveSet. The page finishes on firstImage taps, on back, or when a
 * "puzzle_wallpaper_set" fragment result arrives. The ad card is hidden while an ad cover is
 * shown, and an ad is attached to it on every resume.
 */
package com.bralerix.ui.puzzle.result

import analytics.events.UnlockNabEvent
import android.net.Uri
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.maker.PhotoMakerViewContainer
import com.bralerix.ui.weiget.FakeStatusBarView
import compat.IntentCompatUtils
import app.ui.binding.MakerPreviewBinding
import kotlinx.coroutines.launch
import track.EventTracker
import track.TrackUtils
import uq.BlurTransformation
import utils.ViewUtils
import window.WindowHelper

class PuzzleWallpaperResultActivity: BindingActivity<MakerPreviewBinding>() {

    @JvmField
    var resultUri: Uri? = null
    @JvmField
    val trackSpec = TrackSpec()

    /**
     * Inflates with no parent and checks every view by id, throwing a NullPointerException that
     * names the missing id's resource. Only eight of the views are handed to the binding.
     */
    override fun createBinding(): MakerPreviewBinding {
        val view = layoutInflater.inflate(R.layout.activity_puzzle_wallpaper_result, null, false)

        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adContainer = ViewBindings.findChildViewById<CardView>(view, R.id.adContainer)
            ?: throw missingView(R.id.adContainer)
        val bgPreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bgPreview)
            ?: throw missingView(R.id.bgPreview)
        val flContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContent)
            ?: throw missingView(R.id.flContent)
        val flTitle = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flTitle)
            ?: throw missingView(R.id.flTitle)
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
            ?: throw missingView(R.id.ivClose)
        val ivResult = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivResult)
            ?: throw missingView(R.id.ivResult)
        // These views are only required to be present in the layout
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivTitle)
            ?: throw missingView(R.id.ivTitle)
        ViewBindings.findChildViewById<PhotoMakerViewContainer>(view, R.id.makerContainer)
            ?: throw missingView(R.id.makerContainer)
        ViewBindings.findChildViewById<FakeStatusBarView>(view, R.id.statusView)
            ?: throw missingView(R.id.statusView)
        val tvApply = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvApply)
            ?: throw missingView(R.id.tvApply)

        // The root cast throws a ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return MakerPreviewBinding(
            view as ConstraintLayout,
            adContainer,
            bgPreview,
            flContent,
            flTitle,
            ivClose,
            ivResult,
            tvApply
        )
    }

    override fun setupListeners() {
        binding!!.firstImage.setOnClickListener {
            finish()
        }
        binding!!.textView.setOnClickListener {
            // The coroutine is tied to this activity's lifecycle. When resultUri is null, it
            // returns without calling the setter.
            lifecycleScope.launch {
                AppPuzzleWallpaperLiveSet.initPuzzleWallpaperPreviewSet(
                    this@PuzzleWallpaperResultActivity,
                    resultUri ?: return@launch
                )
            }
        }

        // Any fragment result posted under this exact key closes the page, so the sender must use
        // the same string.
        supportFragmentManager.setFragmentResultListener(
            "puzzle_wallpaper_set", this
        ) { _, _ ->
            finish()
        }
        // Back always closes the page directly, with no other handling.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Keeps the ad card out of sight for as long as an ad cover is on screen.
        AdCoverManager.register(this, object : AdCoverManager.CoverListener {
            override fun onCoverShown() {
                binding?.cardView?.let { ViewUtils.hide(it) }
            }

            override fun onCoverHidden() {
                binding?.cardView?.let { ViewUtils.show(it) }
            }
        })
    }

    override fun initPage() {
        WindowHelper.setupWindow(this)
        // resultUri and trackSpec must be filled here before the Glide loads and the report below
        // use them. Without an intent or extra, both loads get a null Uri.
        intent?.let { intent ->
            resultUri = IntentCompatUtils.getParcelableExtra(intent, "key_make_result_uri", Uri::class.java)
            val trackParams = TrackUtils.getTrackSpec(intent)
            TrackUtils.copy(trackSpec, trackParams)
        }
        // Blurred copy of the result as the page background
        Glide.with(this)
            .load(resultUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(BlurTransformation(20))
            .into(binding!!.imageView)
        // This is an unblurred load of the same Uri. Both loads skip the memory and disk caches,
        // so each one decodes the image from the Uri again.
        Glide.with(this)
            .load(resultUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding!!.secondImage)
        // The params come from trackSpec after the intent's values have been copied into it.
        EventTracker.report(
            1,
            "puzzle_unlock_page",
            "show",
            TrackUtils.toParams(trackSpec)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is attached again each time the page returns to the
        // foreground.
        UnlockNabEvent.attachAd(binding!!.cardView, this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
