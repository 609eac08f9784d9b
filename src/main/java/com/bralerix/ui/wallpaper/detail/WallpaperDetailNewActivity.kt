/*
 * Shows a non-swipeable pager of wallpaper previews and puts unlocking behind a rewarded ad. An
 * unlock click from a page becomes a reward request. Its observer shows a ready ad at once;
 * otherwise it marks a reward as pending, loads an ad and may start a timer that opens a fallback
 * page. The shared rewardCallback reads that pending flag and adJob: a load while pending cancels
 * the timer and shows the ad, and an earned reward posts unlockConfirmed. The listener is added in
 * initObservers and removed in onDestroy.
 */
package com.bralerix.ui.wallpaper.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ads.RewardAdManager
import analytics.events.DetailEnterEvent
import analytics.events.DetailExitEvent
import analytics.events.DetailNabEvent
import analytics.events.UnlockNabEvent
import analytics.events.UnlockRewardEvent
import base.BindingActivity
import app.ui.binding.ActivityWallpaperDetailNewBinding
import wallpaper.detail.WallpaperDetailViewModel
import wallpaper.detail.WallpaperPreviewAdapter
import com.google.gson.internal.NetworkCheck
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.weiget.FakeStatusBarView
import window.WindowHelper
import fl.DetailViewModel
import callback.AdCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import core.AppContextHolder
import ol.RewardAdController
import app.ads.RewardListener
import event.Event
import unlock.UnlockViewModel

class WallpaperDetailNewActivity : BindingActivity<ActivityWallpaperDetailNewBinding>() {

    private val wallpaperViewModel: WallpaperDetailViewModel by viewModels()
    private val detailViewModel: DetailViewModel by viewModels()
    private val unlockViewModel: UnlockViewModel by viewModels()

    private val pagerAdapter = WallpaperPreviewAdapter(this)
    /**
     * The running timeout coroutine, if any; the reward-request observer starts a new one only
     * when this is null or no longer active, and onAdLoaded cancels it.
     */
    private var adJob: Job? = null


    private val rewardCallback = object : RewardListener() {

        // True only while a user-requested ad is awaited; setAdLoading sets it, and it is cleared
        // when an ad is shown or the timeout page opens.
        var isRewardPending = false
        override fun onAdShowed(oid: String) {
            super.onAdShowed(oid)
            detailViewModel.onAdShown()
        }

        override fun onAdLoaded(oid: String) {
            // Loads that nobody is waiting for, such as the preload from initObservers, only fill
            // the cache and show nothing.
            if (!isFinishing && isRewardPending) {
                adJob?.cancel()
                isRewardPending = false
                RewardAdManager.showAd(this@WallpaperDetailNewActivity)
                detailViewModel.setLoading(false)
            }
        }

        override fun onAdError(oid: String, errorMsg: String) {
            AdCallback.logFailedLoad(oid, errorMsg)
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Wrapped in Event so the unlock is handed to observers as a one-time event.
            unlockViewModel.unlockConfirmed.value = Event(Unit)
        }
    }

    /**
     * Filled in initViews and sent as page_name when the timeout page opens; it stays empty if the
     * intent has neither source extra.
     */
    private var sourceKey: String = ""

    var reportOnFinish: Boolean = true
    /**
     * RESULT_OK from the timeout page requests the ad again with loading shown. Any other result
     * stops finish from showing the exit ad.
     */
    private val timeoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setAdLoading(true)
            } else {
                reportOnFinish = false
            }
        }
    /**
     * Binds views by hand: missingId moves forward as each required view is found, so the
     * exception names the first one that is absent; statusBarView must exist but is not passed to
     * the binding.
     */
    override fun inflateBinding(): ActivityWallpaperDetailNewBinding {
        val view = layoutInflater.inflate(R.layout.activity_wallpaper_detail_new, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                missingId = R.id.pagerPreview
                val pagerPreview = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pagerPreview)
                if (pagerPreview != null) {
                    missingId = R.id.statusBarView
                    if (ViewBindings.findChildViewById<FakeStatusBarView>(view, R.id.statusBarView) != null) {
                        return ActivityWallpaperDetailNewBinding(
                            view as ConstraintLayout,
                            adContainer,
                            ivBack,
                            pagerPreview
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        // The listener is registered before the first load so its callbacks arrive; with pending
        // false, that load is only a preload.
        RewardAdManager.addListener(rewardCallback)
        setAdLoading(false)
        UnlockNabEvent.load(this@WallpaperDetailNewActivity, null)
        // A page's unlock button asks for the reward ad.
        unlockViewModel.unlockClicked.observe(this@WallpaperDetailNewActivity) {
            // Content that is already handled comes back as null, so that value does not request
            // another ad.
            it.getContentIfNotHandled() ?: return@observe
            detailViewModel.rewardRequest.value = Unit
        }
        wallpaperViewModel.wallpapers.observe(this@WallpaperDetailNewActivity) {
            pagerAdapter.items.apply {
                clear()
                addAll(it)
            }
            // The list is replaced in place, so the whole data set is refreshed.
            pagerAdapter.notifyDataSetChanged()
            // indexOf gives -1 when the selected wallpaper is not in the list; ViewPager2 clamps
            // that to the first page.
            binding.pagerPreview.setCurrentItem(wallpaperViewModel.selectedIndex, false)
        }

        detailViewModel.rewardRequest.observe(this@WallpaperDetailNewActivity) {
            if (RewardAdManager.isAdReady()) {
                // Clearing pending stops a later onAdLoaded from showing a second ad for the same
                // request.
                rewardCallback.isRewardPending = false
                RewardAdManager.showAd(this@WallpaperDetailNewActivity)
                detailViewModel.setLoading(false)
            } else {
                setAdLoading(true)
                if (RewardAdController.isEnabled()) {
                    // The check passes for a null job and for a finished job, so repeated taps
                    // while loading never start a second timer.
                    if (adJob?.isActive != true) {
                        // Falls back to the timeout page if the reward ad is not ready in time
                        adJob = lifecycleScope.launch {
                            delay(RewardAdController.timeoutMillis())
                            // After the delay, the fallback page opens only if
                            // NetworkCheck.isConnected returns true for the app context. Pending
                            // is cleared first so that a later
                            // onAdLoaded does nothing.
                            if (NetworkCheck.isConnected(AppContextHolder.getInstance().getContext())) {
                                rewardCallback.isRewardPending = false
                                val spec = TrackSpec().also {
                                    it.putExtra("page_name", sourceKey)
                                    it.putExtra("enter_type", "reward_video_timeout")
                                    it.putExtra("oid", UnlockRewardEvent.oid)
                                }
                                // The launcher is passed on so that the page's result comes back
                                // to timeoutLauncher's callback.
                                RewardAdController.startAppluck(
                                    this@WallpaperDetailNewActivity,
                                    timeoutLauncher,
                                    spec
                                )
                                // When offline, loading stays visible and pending stays true, so
                                // an ad that loads later is still shown.
                                detailViewModel.setLoading(false)
                            }
                        }
                    }
                }
            }
        }
        // The view model is filled only when both the list and the selected wallpaper extras are
        // present.
        val list = intent?.getParcelableArrayListExtra<Wallpaper>("extra_wallpaper_list")
        if (list != null) {
            val wallpaper = intent?.getParcelableExtra<Wallpaper>("extra_select_wallpaper")
            if (wallpaper != null) {
                wallpaperViewModel.let {
                    it.selectedIndex = list.indexOf(wallpaper)
                    it.wallpaperList.value = list
                }
            }
        }

        lifecycleScope.launch {
            RewardAdController.prepare(false)
        }
    }

    override fun initViews() {
        // key_source wins over page_name; an empty string is used when both are missing.
        sourceKey = intent.getStringExtra("key_source") ?: intent.getStringExtra("page_name") ?: ""

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Swiping is off, so pages change only through setCurrentItem.
        binding.pagerPreview.isUserInputEnabled = false
        binding.pagerPreview.offscreenPageLimit = 1
        binding.pagerPreview.adapter = pagerAdapter
        binding.pagerPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            var pageSelectCount = 0
            override fun onPageSelected(position: Int) {
                // Counts every page selection; the enter event is shown on the 3rd, 6th, 9th and
                // so on.
                if (++pageSelectCount % 3 == 0) {
                    DetailEnterEvent.show(this@WallpaperDetailNewActivity)
                }
            }
        })
        // Also shown once on opening, apart from the page-change count.
        DetailEnterEvent.show(this@WallpaperDetailNewActivity)


    }

    /**
     * Always starts a load, but only switches loading on; callers switch it off through
     * detailViewModel.setLoading(false). With false, this is a preload that onAdLoaded will not
     * show.
     */
    fun setAdLoading(isLoading: Boolean) {
        rewardCallback.isRewardPending = isLoading
        RewardAdManager.load(this)
        if (isLoading) {
            detailViewModel.setLoading(true)
        }
    }


    override fun handleBack() {
        WindowHelper.handleBack(this)
    }

    override fun finish() {
        // False only after the timeout page returned a result other than RESULT_OK.
        if (reportOnFinish) {
            DetailExitEvent.show(this)
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ad manager from calling back into this activity's view models after destroy.
        RewardAdManager.removeListener(rewardCallback)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the enter and exit events and reattaches the banner on every resume, including a
        // return from the timeout page.
        DetailExitEvent.load(this)
        DetailEnterEvent.load(this)
        DetailNabEvent.attachAd(binding.adContainer, this)
    }

    companion object {
        /**
         * The page argument is stored as page_name, which initViews reads only when key_source is
         * absent; a null list leaves the pager unfilled.
         */
        fun createIntent(
            context: Context,
            list: ArrayList<Wallpaper>?,
            wallpaper: Wallpaper,
            page: String?,
            entryFrom: Int?
        ): Intent {
            return Intent(context, WallpaperDetailNewActivity::class.java).also {
                it.putParcelableArrayListExtra(
                    "extra_wallpaper_list",
                    list
                )
                it.putExtra("extra_select_wallpaper", wallpaper)
                it.putExtra("page_name", page)
                it.putExtra("extra_entry_from", entryFrom)
            }
        }
    }
}
