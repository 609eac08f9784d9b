/*
 * Shows a single letter preview for a font resource, with one action button whose label follows
 * the resource's lock, download and apply state. readIntent reads the resource, finishes if none
 * was passed, and otherwise sets the view model's resource and initial status. setupObservers then
 * drives the screen from the view model: progress goes to the download listener, status sets the
 * button text, and the one-shot apply event leads to the tryout keyboard. startDownload and
 * onApply act through the view model. The listener they report to is stored by setDownloadListener
 * and stays null until that is called.
 */
package com.bralerix.zallerio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.ads.AdLoader
import app.ads.BaseAdSlot
import app.ads.SimpleAdSlot
import app.ui.binding.ZalleRioLetterBinding
import base.BindingActivity
import com.applovin.impl.a.a.b_2
import com.applovin.impl.adview.activity.b.h_2
import com.applovin.impl.mediation.debugger.ui.a.m_2
import com.facebook.appevents.AppScreens
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import zallerio.viewmodel.ZalleRioLetterViewModel
import download.DownloadListener
import download.ResourceOwner
import window.WindowHelper
import tracking.BannerUtils
import track.EventTracker
import analytics.Analytics
import actionstate.ActionStatus
import coolfontstore.ZalleRioManager
import slots.AdSlotHolder
import slots.DetailAdSlots
import slots.LetterAdSlots
import slots.ScreenAdSlots
import slots.StatAdSlots
import event.Event
import intents.IntentExtras
import utils.EventObserver

class ZalleRioLetterActivity : BindingActivity<ZalleRioLetterBinding>(),
    ResourceOwner {
    /**
     * Looks up each required child in turn, and id always holds the last ID tried. If, say,
     * ivShare is missing, the exception names R.id.ivShare.
     */
    override fun inflateBinding(): ZalleRioLetterBinding {
        val view = layoutInflater.inflate(R.layout.activity_cool_font_letter, null, false)
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
        if (adContainer != null) {
            id = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ivClose)
            if (ivClose != null) {
                id = R.id.ivShare
                val ivShare = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ivShare)
                if (ivShare != null) {
                    id = R.id.tvAction
                    val tvAction = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAction)
                    if (tvAction != null) {
                        id = R.id.tv_cool_font_letter
                        val tvZalleRioLetter =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_cool_font_letter)
                        if (tvZalleRioLetter != null) {
                            return ZalleRioLetterBinding(
                                view as ConstraintLayout,
                                adContainer,
                                ivClose,
                                ivShare,
                                tvAction,
                                tvZalleRioLetter
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the ID of the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 这里执行解锁资源，状态的更新
     */
    override fun startDownload() {
        // The download starts before the listener shows loading. If no listener has been set, the
        // safe call skips the loading UI.
        viewModel.downloadZalleRio()
        callback?.showLoading()
        EventTracker.track("letter_detail_page", "unlock", BannerUtils.buildSpec(source, viewModel.resource))
    }

    /**
     * 这里触发应用资源
     */
    override fun onApply(activity: Activity, view: View, position: Int) {
        // The resource is applied and the event posted only when a resource is set. apply_click is
        // tracked either way, with whatever resource the view model holds, even null.
        val viewModel = viewModel
        viewModel.resource?.let { resourceKika ->
            ZalleRioManager.getInstance().apply(viewModel.getApplication(), resourceKika)
            // Posting this event fires the observer in setupObservers, which opens the tryout
            // keyboard and closes this screen.
            viewModel.event.value = Event(Unit)
        }
        EventTracker.track("letter_detail_page", "apply_click", BannerUtils.buildSpec(source, this.viewModel.resource))
    }

    private var zalleRioResource: ZalleRioResouce? = null
    /**
     * Shown in tvZalleRioLetter; stays "Aa" when the intent has no key_letter.
     */
    private var letter = "Aa"
    @JvmField
    var source = ""

    override fun onResume() {
        super.onResume()
        // Attaches the ad on every resume and loads both slots, so they are ready when readIntent
        // and the back handler call show.
        AdSlotHolder.slot.attachAd(binding.adContainer, this)
        AdLoader.loadAd(DetailAdSlots.instance, this)
        AdLoader.loadAd(LetterAdSlots.instance, this)
    }

    override fun adSlot(): SimpleAdSlot {
        return ScreenAdSlots.slot
    }

    override fun bannerSlot(): BaseAdSlot {
        return StatAdSlots.slot
    }

    @SuppressLint("SetTextI18n")
    override fun setupObservers() {
        viewModel.progressAlias.observe(this) {
            // Only values from 0 to 100 are forwarded as progress, and anything 100 or above also
            // reports success. For example, 100 calls both updateProgress(100) and showSuccess,
            // while 150 calls only showSuccess.
            if (it in 0..100) {
                callback?.updateProgress(it)
            }
            if (it >= 100) {
                callback?.showSuccess()
            }
        }
        viewModel.statusAlias.observe(this) {
            // The else branch covers APPLY, APPLIED and any other status, all of which show the
            // apply label.
            when (it) {
                ActionStatus.LOCKED -> {
                    binding.tvAction.text = getText(R.string.unlock_all_letters)
                }
                ActionStatus.DOWNLOADING -> {
                    binding.tvAction.text = getText(R.string.downloading)
                }
                ActionStatus.ADD -> {
                    binding.tvAction.text = getText(R.string.download_all_letters)
                }
                else -> {
                    binding.tvAction.text = getText(R.string.apply_all_letters)
                }
            }
        }
        // Handles events posted by onApply, in order: send the finish broadcast locally, open the
        // tryout keyboard, track apply, then close this activity.
        viewModel.eventAlias.observe(this, EventObserver<Unit>({
            val resource = viewModel.resource
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                Intent(
                    "finish_cool_font_detail_action"
                )
            )
            // Built from the intent's resource, while tracking below uses viewModel.resource;
            // readIntent sets both to the same object.
            val supplyMap = BannerUtils.buildSpec(source, zalleRioResource)
            AppScreens.start(
                this,
                TryoutKeyboardActivity.newIntent(
                    this,
                    10,
                    source,
                    supplyMap
                )
            )
            EventTracker.track("letter_detail_page", "apply", BannerUtils.buildSpec(source, resource))
            finish()
        }))
        binding.ivClose.setOnClickListener(b_2(this, 7))
        binding.ivShare.setOnClickListener(m_2(this, 6))
        binding.tvAction.setOnClickListener(h_2(this, 3))
        // Replaces the default back handling: shows the letter ad slot, then finishes.
        onBackPressedDispatcher.addCallback {
            LetterAdSlots.instance.show(this@ZalleRioLetterActivity)
            finish()
        }
    }

    override fun readIntent() {
        val resource =
            IntentExtras.get(intent, "key_resource", ZalleRioResouce::class.java)
        zalleRioResource = resource
        // Missing extras fall back to "Aa" and an empty source, so later tracking always gets a
        // non-null source.
        this.letter = intent.getStringExtra("key_letter") ?: "Aa"
        this.source = intent.getStringExtra("key_source") ?: ""
        // Without a resource the activity finishes before any view model state is set, so no
        // status or ad display happens.
        if (resource == null) {
            finish()
            return
        }
        viewModel.resource = resource
        // Checks run in priority order: currently applied, then added, then vip. A vip resource
        // that is already added gets APPLY, not LOCKED. A resource is treated as applied when its
        // mPreview equals the applied resource's mPreview.
        viewModel.status.value =
            when {
                resource.mPreview == ZalleRioManager.getInstance().getApplied()?.mPreview -> {
                    ActionStatus.APPLIED
                }
                resource.isAdded -> {
                    ActionStatus.APPLY
                }
                resource.isVip() -> {
                    ActionStatus.LOCKED
                }
                else -> {
                    ActionStatus.ADD
                }
            }
        // Runs only after a resource was found and its status set.
        DetailAdSlots.instance.show(this)
        binding.tvZalleRioLetter.text = letter
        EventTracker.track("letter_detail_page", "show", BannerUtils.buildSpec(source, resource))
        Analytics.logEvent("letter_detail_show")
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val viewModel by viewModels<ZalleRioLetterViewModel>()

    override fun updateDownloadState() {
    }

    override fun notifyFailed() {
        // A failure is reported by opening a window through WindowHelper.
        WindowHelper.show(this)
    }

    override fun errorMessage(): String {
        return getString(R.string.unlock_successfully)
    }

    private var callback: DownloadListener? = null
    /**
     * Stores the listener used by startDownload and the progress observer; passing null stops
     * those updates.
     */
    override fun setDownloadListener(callback: DownloadListener?) {
        this.callback = callback
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
