/*
 * Shows the detail screen for one resource, chosen by a key and a numeric type, and takes the user
 * through unlocking, downloading and applying it. initViews reads the key and type from the intent
 * and sets up the list. observeViewModel reads those fields, so it relies on initViews having run
 * first; it binds view-model LiveData to the content area, the action buttons, the progress bar
 * and the DownloadStateHolder listener, then starts loading. resType picks the unlock ad slot, the
 * once-a-day prefs key, the tryout keyboard type and the setup bundle name.
 */
package com.bralerix.ui.britenix.detail

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import utils.ActivityUtils
import base.BindingActivity
import click.singleClick
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import app.ui.binding.BritenixDetailBinding
import decoration.SpacingItemDecoration
import utils.dpToPx
import extensions.gone
import extensions.visible
import java.util.Calendar
import britenix.DownloadStateHolder
import britenix.BritenixDetailViewModel
import britenix.BritenixItem
import britenix.BritenixListAdapter
import prefs.SharedPrefs
import setup.BundleUtils
import track.TrackUtils
import ui.ContainerAds
import ui.DetailPageAds
import ui.DiyThemeCompleteViewModel
import ui.BritenixDetailActivityViewModel
import ui.ResourcePageAds
import ui.UnlockAdSlots
import window.WindowHelper

class BritenixDetailActivity : BindingActivity<BritenixDetailBinding>() {
    val viewModel: BritenixDetailViewModel by viewModels()
    private var resKey: String? = null
    private var adapter: BritenixListAdapter? = null
    /**
     * Types 1, 2 and 3 each have their own ad slot, prefs key and name; any other value falls back
     * to the type 1 slot, an empty prefs key and the name "0".
     */
    private var resType = 1
    private val statusController = DownloadStateHolder(this)

    override fun getViewBinding(): BritenixDetailBinding {
        return BritenixDetailBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        viewModel.isLoading.observe(this) { loading ->
            binding.viewDetailStatus.setLoadingVisible(loading)
            // INVISIBLE rather than GONE keeps the content's layout space reserved while the
            // loading view shows.
            binding.flContentLayout.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }
        viewModel.isLoadFailed.observe(this) { error ->
            binding.flContentLayout.visibility = View.INVISIBLE
            binding.viewDetailStatus.setErrorVisible(error)
        }
        viewModel.detailItem.observe(this) { res ->
            binding.flContentLayout.visibility = if (res == null) View.INVISIBLE else View.VISIBLE
            binding.tvResTitle.text = res?.title
            // Each content entry is wrapped in a BritenixItem; a null detail passes null to
            // submitList.
            adapter?.submitList(res?.content?.map {
                BritenixItem(it)
            })
        }
        viewModel.unlockState.observe(this) { state ->
            if (ActivityUtils.shouldShowSetup(this@BritenixDetailActivity)) {
                startActivity(
                    SetupKeyboardActivity.newIntent(
                        this,
                        BundleUtils.createBundle(getResTypeName(), "other")
                    )
                )
            } else {
                // Only state 0 starts the download; null or any other value puts the holder back
                // to 0 and reports an unlock "show".
                if (state == null || state != 0) {
                    statusController.updateState(0)
                    viewModel.reportUnlock("show")
                } else {
                    statusController.updateState(1)
                    viewModel.startDownload()
                }
            }
        }
        viewModel.downloadStatus.observe(this) { downloadStatus ->
            binding.btnApply.visibility = View.GONE
            binding.btnUnlock.visibility = View.GONE
            binding.btnDownload.visibility = View.GONE
            binding.progressBar.root.visibility = View.GONE
            when (downloadStatus) {
                1 -> {
                    binding.btnUnlock.visibility = View.VISIBLE
                }
                3 -> {
                    binding.btnApply.visibility = View.VISIBLE
                }
                2 -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                    statusController.listenerRef?.get()?.showLoading()
                }
                4 -> {
                    binding.btnDownload.visibility = View.VISIBLE
                }
            }
        }
        viewModel.downloadProgress.observe(this) { progress ->
            binding.progressBar.progressDownload.progress = progress
            statusController.listenerRef?.get()?.updateProgress(progress)
            // At 100 the listener receives showSuccess as well as the progress update.
            if (progress == 100) {
                statusController.listenerRef?.get()?.showSuccess()
            }
        }
        viewModel.adPermit.observe(this) { permit ->
            if (permit) {
                when (resType) {
                    1 -> UnlockAdSlots.Britenix
                    2 -> UnlockAdSlots.TextArt
                    3 -> UnlockAdSlots.Quote
                    else -> UnlockAdSlots.Britenix
                }.show(this)
            }
            // load runs whether or not the ad was permitted and shown, so the slot is asked to
            // load on every permit event.
            when (resType) {
                1 -> UnlockAdSlots.Britenix
                2 -> UnlockAdSlots.TextArt
                3 -> UnlockAdSlots.Quote
                else -> UnlockAdSlots.Britenix
            }.load(this)
        }
        viewModel.loadData(resKey, resType)
        val adShownKey = when (resType) {
            1 -> {
                "ad_key_britenix"
            }
            2 -> {
                "ad_key_text_art"
            }
            3 -> {
                "ad_key_quote"
            }
            else -> {
                ""
            }
        }
        // -1 never matches a day of year (1 to 366), so a type that has never been stored counts
        // as not shown today.
        val shownDay = SharedPrefs.getInt(adShownKey, -1)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Today is stored only when the slot reports loaded. For example, with 40 stored and today
        // 41, a loaded ad stores 41; if no ad is loaded, the next visit again sees a different
        // day.
        if (shownDay != today && when (resType) {
                1 -> UnlockAdSlots.Britenix
                2 -> UnlockAdSlots.TextArt
                3 -> UnlockAdSlots.Quote
                else -> UnlockAdSlots.Britenix
            }.isLoaded()
        ) {
            SharedPrefs.putInt(adShownKey, today)
        }
        // The countdown flag uses the day read before the write above, so the first visit of a day
        // is still true after today is stored.
        viewModel.isCountDown.value = shownDay != today

        // The ad container is hidden while the ad cover is showing and shown again when the cover
        // hides.
        AdCoverManager.register(this, object : AdCoverManager.Callback() {
            override fun onCoverShown() {
                realBinding?.adContainer?.gone()
            }

            override fun onCoverHidden() {
                realBinding?.adContainer?.visible()
            }
        })
    }

    override fun initViews() {
        viewModel.setTrackInfo("fullscreen", TrackUtils.parseTrackSpec(intent))
        resKey = intent?.getStringExtra("res_key")
        // The type falls back to 1 when the intent is null or has no "res_type" extra.
        resType = intent?.getIntExtra("res_type", 1) ?: 1
        adapter = BritenixListAdapter(resType)
        // Type 1 adapters get a three-column grid; other types get a vertical list.
        binding.rvResList.layoutManager = when {
            adapter == null -> {
                null
            }
            adapter?.type == 1 -> {
                GridLayoutManager(this, 3)
            }
            else -> {
                LinearLayoutManager(this)
            }
        }
        binding.rvResList.adapter = adapter
        val space = dpToPx(4.0f)
        // initViews runs again from onNewIntent, so this guard keeps a second spacing decoration
        // from being added.
        if (binding.rvResList.itemDecorationCount == 0) binding.rvResList.addItemDecoration(SpacingItemDecoration(
            Rect(0, space, 0, 0),
            Rect(0, space, 0, space),
            Rect(0, space, 0, 0)
        ))
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnUnlock.singleClick {
            viewModel.requestUnlock()
        }
        binding.btnApply.singleClick {
            onApplyClick()
        }
        // Download and apply both go through onApplyClick, which repeats the setup check.
        binding.btnDownload.singleClick {
            onApplyClick()
        }
        binding.viewDetailStatus.setRetryListener {
            viewModel.loadData(resKey, resType)
        }
        // The share icon only closes the screen.
        binding.imgShare.setOnClickListener {
            finish()
        }
    }

    fun onApplyClick() {
        if (ActivityUtils.shouldShowSetup(this)) {
            val extra = BundleUtils.createBundle(getResTypeName(), "other")
            val intent = Intent(this, SetupKeyboardActivity::class.java)
            intent.putExtra("extra_bundle", extra)
            startActivity(intent)
        } else {
            viewModel.reportApply("apply")
            // Maps the resource type to a tryout keyboard type; for example, resType 2 gives 17
            // and unknown types give 15.
            val tryoutType = when (resType) {
                1 -> 16
                2 -> 17
                3 -> 18
                else -> 15
            }
            val tryoutKeyboardActivity = TryoutKeyboardActivity.newIntent(this, tryoutType, "", null)
            TrackUtils.attachTrackSpec(tryoutKeyboardActivity, viewModel.buildTrackSpec())
            // The group key comes from the loaded detail and is null if the detail has not loaded.
            tryoutKeyboardActivity.putExtra(
                "extra_britenix_group_key",
                (viewModel.detailItem.value)?.kbGroupKey
            )
            startActivity(tryoutKeyboardActivity)
            val closeIntent = Intent().apply {
                action = "action_close_download_activity"
            }
            // A local broadcast with the close action reaches receivers in this app before the
            // screen finishes.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(closeIntent)
            finish()
        }
    }

    override fun onBackPressedCompat() {
        WindowHelper.handleBack(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The download dialog ad is shown from onDestroy, after super.onDestroy has run.
        DiyThemeCompleteViewModel.DiyDownloadDialog.show(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent must come before initViews so the new extras are read, then the data reloads
        // for the new key and type.
        initViews()
        viewModel.loadData(resKey, resType)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Preloads the dialog and page ads once the view is created, so later show calls can find
        // them loaded.
        DiyThemeCompleteViewModel.DiyDownloadDialog.load(this)
        BritenixDetailActivityViewModel.DiyDownloadDialog.load(this)
        DetailPageAds.Preload.load(this)
        ResourcePageAds.Preload.load(this)
    }

    override fun onResume() {
        super.onResume()
        // The detail container ad is attached again on every resume.
        ContainerAds.Detail.attachAd(binding.adContainer, this)
    }

    /**
     * Supplies the name put in the setup bundle; an unknown type gives "0".
     */
    fun getResTypeName(): String {
        return when (resType) {
            1 -> {
                "britenix"
            }
            2 -> {
                "textart"
            }
            3 -> {
                "quote"
            }
            else -> "0"
        }
    }

    companion object {
        const val EMPTY_CODE = 0
    }
}
