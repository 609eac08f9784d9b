/*
 * Shows the detail screen for one sound pack. loadSoundData reads the Sound from the launching
 * intent and picks its icon according to its type. For type 5 it may also start a file download,
 * and it writes each result into LiveData on the shared SoundDetailViewModel. bindObservers
 * attaches one click listener to five views and reacts to those LiveData values: it toggles the
 * Apply, Download and progress views, shows a network toast, or opens LanteViaTryActivity and
 * closes. Values written in loadSoundData reach the views only through these observers.
 */
package com.bralerix.sound.ui

import app.analytics.event.ApplyEnterEvent
import app.analytics.event.DetailEnterEvent
import app.analytics.event.DetailExitEvent
import app.analytics.event.DetailNaEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import core.AppContextHolder
import base.BindingActivity
import com.applovin.exoplayer2.a.FileDownloadCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.FontSoundClipboardClickListener
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.plugin.ad.AdCoverManager
import databinding.ActivitySoundDetailBinding
import download.Downloader
import extensions.gone
import extensions.visible
import com.google.gson.internal.NetworkCheck
import image.ImageOptions
import window.WindowHelper
import intents.IntentExtras
import lantevia.SoundPackState
import settings.SettingService
import soundstore.LocalSoundStore
import theme.ThemeManager
import track.TrackEvents
import app.sound.viewmodel.SoundDetailViewModel

class SoundDetailActivity : BindingActivity<ActivitySoundDetailBinding>() {

    /**
     * viewModels() ties the view model to this activity, so its LiveData outlives configuration
     * changes.
     */
    private val viewModel: SoundDetailViewModel by viewModels()
    /**
     * One listener instance is shared by the close, share, play, download and apply views.
     */
    private val clickListener = FontSoundClipboardClickListener(this, 7)

    override fun createBinding(): ActivitySoundDetailBinding {
        return ActivitySoundDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun bindObservers() {
        val views = listOf(
            binding.ivClose,
            binding.ivShare,
            binding.ivSoundPlay,
            binding.tvDownload,
            binding.tvApply
        )
        views.forEach { it.setOnClickListener(clickListener) }

        // A true value shows the network error toast. loadSoundData sets it when no sound was
        // passed or no connection is detected.
        viewModel.downloadingData.observe(this) {
            if (it) Toast.makeText(
                AppContextHolder.getInstance().getContext(),
                R.string.connection_error_network,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Both icon and titleData draw into ivSoundIcon, so whichever value is set later is the
        // one shown.
        viewModel.icon.observe(this) {
            binding.ivSoundIcon.setImageDrawable(it)
        }
        // titleData carries the preview of a type 5 sound, and the default background colour shows
        // while loading and on failure.
        viewModel.titleData.observe(this) {
            Glide.with(this).load(it).placeholder(R.color.item_default_background)
                .error(R.color.item_default_background)
                .apply(ImageOptions().build()).into(binding.ivSoundIcon)
        }
        viewModel.progressData.observe(this) {
            // Only values from 0 to 100 update the bar and its text: 42 shows "42%", while -1 or
            // 150 change nothing.
            if (it < 101 && it >= 0) {
                binding.pbDownloadPercent.progress = it
                binding.tvDownloadPercent.text = "$it%"
            }
            // The completion mark appears at exactly 100, and nothing in this class hides it
            // again.
            if (it == 100) {
                binding.ivDownloadComplete.visibility = View.VISIBLE
            }
        }
        // A false value leaves the play button as it was. It is set true for type 2 sounds and for
        // type 5 sounds already stored locally.
        viewModel.loadingData.observe(this) {
            if (it) {
                binding.ivSoundPlay.visibility = View.VISIBLE
            }
        }
        viewModel.stateData.observe(this) {
            when (it) {
                // Both APPLIED and APPLY offer Apply. While DOWNLOADING, neither button is shown
                // and only the progress views are visible.
                SoundPackState.APPLIED, SoundPackState.APPLY -> {
                    binding.tvApply.visibility = View.VISIBLE
                    binding.tvDownload.visibility = View.GONE
                    setDownloadVisible(false)
                }

                SoundPackState.DOWNLOAD -> {
                    binding.tvDownload.visibility = View.VISIBLE
                    binding.tvApply.visibility = View.GONE
                    setDownloadVisible(false)
                }

                SoundPackState.DOWNLOADING -> {
                    setDownloadVisible(true)
                    binding.tvApply.visibility = View.GONE
                    binding.tvDownload.visibility = View.GONE
                }

                // stateData can hold null, and that case leaves every view unchanged.
                null -> {}
            }
        }
        // The apply event is reported with the intent's track data before finish() closes this
        // screen.
        viewModel.applyingData.observe(this) {
            if (it) {
                startActivity(Intent(this, LanteViaTryActivity::class.java))
                val currentIntent = intent
                if (currentIntent != null) {
                    TrackEvents.reportEvent("rs_detail_page", "apply", viewModel.buildTrack(currentIntent))
                }
                finish()
            }
        }
        // The ad container is hidden while a cover is shown. The nullable realBinding makes the
        // callbacks do nothing when no binding exists.
        AdCoverManager.register(
            this,
            object : AdCoverManager.CoverListener {
                override fun onCoverShown() {
                    realBinding?.adContainer?.gone()
                }

                override fun onCoverHidden() {
                    realBinding?.adContainer?.visible()
                }
            },
        )
        // This callback replaces the default back behaviour: it shows DetailExitEvent first and
        // then finishes.
        onBackPressedDispatcher.addCallback {
            DetailExitEvent.show(this@SoundDetailActivity)
            finish()
        }
    }

    override fun loadSoundData() {
        // The sound is null when the intent is missing or has no "key_sound" extra.
        val sound = intent?.let { IntentExtras.getParcelable(it, "key_sound", Sound::class.java) }
        viewModel.sound = sound
        // A missing sound and a missing connection both take the else branch. That branch skips
        // all icon and download work, but the ad and the show tracking below still run.
        if (sound != null && NetworkCheck.isConnected(AppContextHolder.getInstance().getContext())) {
            val themeManager = ThemeManager.Holder.instance
            val currentTheme = themeManager.currentTheme
            var iconResId = 0
            val context: Context = AppContextHolder.getInstance().getContext()
            var previewContext: Context = context
            val resources = previewContext.resources
            viewModel.query = SettingService.getSoundName("Sound Off")

            if (currentTheme == null || !currentTheme.hasSound()) {
                // 当前主题没有按键音时，回退到 Sound Off
                if ("Theme.Sound" == viewModel.query) {
                    viewModel.query = "Sound Off"
                    SettingService.setThemeSound("Default")
                }
            }
            val sd = viewModel.sound
            if (sd != null) {
                // Type 4 uses the current theme's sound icon, falling back to the app's ic_icon
                // when the theme gives none.
                if (sd.type == 4) {
                    val themeIcon = themeManager.currentTheme?.soundIcon()
                    viewModel.icon.value =
                        themeIcon ?: ContextCompat.getDrawable(context, R.drawable.ic_icon)

                } else if (sd.type == 5) {
                    if (!sd.preview.isNullOrBlank()) {
                        viewModel.titleData.value = sd.preview
                    }
                    // If a type 5 sound is not stored locally, it is flagged as downloading before
                    // the download starts. It is saved to the store's path for that sound, and the
                    // callback receives both the sound and the view model.
                    val downloaded = LocalSoundStore.getInstance().isDownloaded(viewModel.sound)
                    viewModel.loadingData.value = downloaded
                    if (!downloaded) {
                        val pending = viewModel.sound
                        if (pending != null && pending.type == 5) {
                            pending.isDownloading = true
                            val downloader = Downloader()
                            downloader.url = pending.download_url
                            downloader.savePath = LocalSoundStore.getInstance().getDownloadPath(pending)
                            downloader.listener = FileDownloadCallback(pending, viewModel, 10)
                            downloader.start()
                        }
                    }
                } else {
                    // Type 3 loads "ic_preview" from the installed package named by pkgName. If
                    // that package cannot be found, the app's own context is used instead.
                    if (sd.type == 3) {
                        try {
                            previewContext = context.createPackageContext(sd.pkgName, Context.CONTEXT_IGNORE_SECURITY)
                            try {
                                iconResId = previewContext.resources.getIdentifier("ic_preview", "drawable", sd.pkgName)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            previewContext = context
                            e.printStackTrace()
                        }
                    } else {
                        // All other types look up the drawable named by sd.icon among the app's
                        // own resources.
                        if (sd.type == 2) viewModel.loadingData.value = true
                        iconResId = resources.getIdentifier(sd.icon, "drawable", context.packageName)
                    }
                    // getIdentifier returns 0 when no resource matches, for example a package
                    // without "ic_preview". The context is then reset to the app's own as well,
                    // because sound_item_img is an id from this app and not from the other
                    // package.
                    if (iconResId == 0) {
                        previewContext = context
                        iconResId = R.drawable.sound_item_img
                    }
                    // If the chosen drawable cannot be loaded, the generic sound_item_img from the
                    // app context is used.
                    try {
                        viewModel.icon.value =
                            ContextCompat.getDrawable(previewContext, iconResId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewModel.icon.value =
                            ContextCompat.getDrawable(context, R.drawable.sound_item_img)
                    }
                }
                // This runs for every non-null sound after its icon is chosen, whatever its type.
                viewModel.updateDownloadState()
            }
        } else {
            viewModel.downloadingData.value = true
        }
        // The ad and the show report run whether or not the sound was loaded.
        DetailNaEvent.attachAd(binding.adContainer, this)
        DetailEnterEvent.show(this)
        val currentIntent = intent
        if (currentIntent != null) {
            TrackEvents.reportEvent("rs_detail_page", "show", viewModel.buildTrack(currentIntent))
        }
    }

    /**
     * The exit and apply events are preloaded on every resume, so they are ready when back or
     * apply is used.
     */
    override fun onResume() {
        super.onResume()
        DetailExitEvent.preload(this)
        ApplyEnterEvent.preload(this)
    }

    override fun applyWindowInsets() {
        WindowHelper.applyInsets(this)
    }

    /**
     * The bar, the percentage text and the indicator are always shown or hidden together.
     */
    private fun setDownloadVisible(visible: Boolean) {
        with(binding) {
            pbDownloadPercent.visibility = if (visible) View.VISIBLE else View.GONE
            tvDownloadPercent.visibility = if (visible) View.VISIBLE else View.GONE
            progressIndicator.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object
}
