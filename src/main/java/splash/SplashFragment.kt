/*
 * Runs the splash screen: a progress bar fills while consent, remote config and the splash ad are
 * set up, then the ad is shown or the activity finishes. startLoading records the start time and
 * posts the first tick and a timeout. An ad load or the timeout calls scheduleComplete, and
 * completeLoading follows after at least one second. completeLoading posts an Event to the view
 * model, whose observer shows the ad or navigates on. All timing shares one main-thread Handler.
 */
package splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import app.ads.AdHelper
import app.ads.AdSlots
import adlistener.AdListener
import ads.NativeAdData
import adcore.AdManager
import analytics.Analytics
import base.BaseBindingFragment
import app.cache.RemoteConfig
import app.consent.ConsentManager
import event.Event
import app.splash.SplashCallback
import app.ui.binding.SplashFragmentBinding
import com.ikeyboard.theme.aesthetic.butterfly.R

class SplashFragment :
    BaseBindingFragment<SplashFragmentBinding>() {

    private val viewModel: SplashViewModel by viewModels()
    /**
     * Main-looper handler shared with ProgressRunnable; completeLoading and onDestroyView clear
     * everything posted on it.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal var startTime: Long = 0L
    internal var progress: Int = 0
    /**
     * Milliseconds per progress tick. It stays 0 until startLoading picks 70 online or 30 offline.
     */
    internal var stepDelay: Long = 0L
    private var timeout: Long = 0L
    private var progressRunnable: Runnable = Runnable(this::advanceProgress)
    private var timeoutRunnable: Runnable = Runnable(this::scheduleComplete)
    private var pendingFinish = false
    internal var resumePending = false
    /**
     * Runs after ad setup. It resets the splash slot and attaches analyticsListener. If an ad is
     * already loaded and no consent UI is up, loading completes at once; otherwise a load starts.
     */
    private val loadListener = object : AdHelper.AdCallback {
        override fun onInitialized() {
            if (!isAdded) return
            AdSlots.splash.apply {
                AdManager.find(oid)?.reset()
                addAdListener(analyticsListener)
                if (isLoaded()) {
                    if (!ConsentManager.consentFormPending && !ConsentManager.formLoading) {
                        scheduleProgressTick()
                        scheduleComplete()
                    }
                } else {
                    activity?.let { load(it) }
                }
            }
            if (!ConsentManager.consentFormPending && !ConsentManager.formLoading) {
                activity?.let { AdHelper.preloadAds(it) }
            } else {
                resumePending = true
            }
        }
    }

    /**
     * Closing the ad or failing to show it finishes the activity. A fresh load completes loading
     * unless consent UI is up or the ad was clicked.
     */
    private val analyticsListener = object : AdListener {
        private var adClicked = false

        override fun onAdClosed(oid: String) {
            navigateNext(true)
        }

        override fun onAdLoaded(oid: String) {
            if (!ConsentManager.consentFormPending &&
                !ConsentManager.formLoading && !adClicked
            ) {
                scheduleComplete()
            }
        }

        override fun onAdClicked(oid: String) {
            adClicked = true
            com.facebook.appevents.AppScreens.splashAdShown = true
        }

        override fun onAdShowFailed(oid: String, adKey: String?) {
            AdListener.reportShowFailed(oid, adKey)
            navigateNext(true)
        }

        // A failed load is only reported; the timeout posted in startLoading still ends the
        // splash.
        override fun onAdLoadFailed(adKey: String?, error: String?) {
            AdListener.reportLoadFailed(adKey, error)
        }

        override fun onAdImpression(oid: String) {}

        override fun onAdOpened(oid: String) {}

        override fun onNativeAdLoaded(nativeAd: NativeAdData?) {}
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): SplashFragmentBinding =
        SplashFragmentBinding.inflate(inflater, group, false)

    override fun observeViewModel() {
        viewModel.state.observe(
            viewLifecycleOwner, { event ->
                val isOn = event.getContentIfNotHandled()
                if (isOn != true) return@observe
                if (AdSlots.splash.show(requireActivity()).not()) {
                    navigateNext(false)
                }
            }
        )
    }

    override fun startLoading() {
        val start = ResourcesCompat.getColor(
            resources,
            R.color.splash_app_name_start_color,
            null
        )
        val end = ResourcesCompat.getColor(
            resources,
            R.color.splash_app_name_end_color,
            null
        )
        binding.tvAppName.apply {
            startColor = start
            endColor = end
            applyGradient(start, end)
        }

        startTime = SystemClock.uptimeMillis()
        val host = activity as? ConsentManager.ConsentHost

        host?.let { ConsentManager.requestConsent(it, 1) }

        val appCtx = requireContext().applicationContext
        AdHelper.init(appCtx)
        AdHelper.addCallback(loadListener)
        val changeListener = AdHelper.configChangeListener
        // Removing first keeps the shared config listener registered once if startLoading runs
        // again. If config is already ready, listeners are notified at once.
        RemoteConfig.listeners.removeAll { it == changeListener }
        RemoteConfig.listeners.add(changeListener)
        if (RemoteConfig.isReady) {
            RemoteConfig.notifyListeners()
        }

        // Network available: slower progress steps and a longer timeout
        if (com.google.gson.internal.NetworkCheck.isConnected(appCtx)) {
            // At 70 ms per tick, 100 ticks take 7000 ms, which matches the timeout; offline, 30 ×
            // 100 gives 3000 ms.
            stepDelay = 70L
            timeout = 7000L
        } else {
            stepDelay = 30L
            timeout = 3000L
            Toast.makeText(
                requireContext().applicationContext,
                R.string.out_of_network, Toast.LENGTH_SHORT,
            ).show()
        }

        scheduleProgressTick()
        // The timeout calls scheduleComplete, so the splash ends even if no ad loads.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeout)
    }

    /**
     * Jumps the bar to 100 and drops every pending tick, timeout and delayed completion. It then
     * posts true, which observeViewModel turns into an ad show.
     */
    fun completeLoading() {
        progress = 100
        binding.loadingPB.progress = 100
        binding.progressTV.visibility = View.GONE
        handler.removeCallbacksAndMessages(null)
        viewModel.mutableState.value = Event(true)
    }

    fun navigateNext(showFullAd: Boolean) {
        // On the path without an ad, open consent UI defers finishing by setting pendingFinish.
        // Otherwise a non-blank "data" extra goes to showMessage, or else dismiss runs, and then
        // the activity finishes.
        if (!showFullAd &&
            (ConsentManager.consentFormPending || ConsentManager.formLoading)
        ) {
            pendingFinish = true
            return
        }

        val activity = requireActivity()
        val callActivity = activity as? SplashCallback
        val data = activity.intent?.getStringExtra("data")

        callActivity.let { if (!data.isNullOrBlank()) it?.showMessage(data) else it?.dismiss() }

        if (showFullAd) {
            handler.post(activity::finish)
        } else {
            activity.finish()
        }
    }

    /**
     * Cancels the timeout, then completes now if one second has passed, or else after the rest:
     * 400 ms elapsed posts a 600 ms delay. Extra posts from repeated calls are dropped when
     * completeLoading clears the handler.
     */
    fun scheduleComplete() {
        handler.removeCallbacks(timeoutRunnable)

        val elapsed = SystemClock.uptimeMillis() - startTime
        if (elapsed >= 1_000L) {
            completeLoading()
        } else
            handler.postDelayed({ completeLoading() }, 1_000L - elapsed)
    }

    fun scheduleProgressTick() {
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, stepDelay)
    }

    @SuppressLint("SetTextI18n")
    fun advanceProgress() {
        // At 100, or at 80 while the consent form loads, it returns without rescheduling, so ticks
        // stop until scheduleProgressTick is called again.
        if (progress >= 100) return

        if (ConsentManager.formLoading && progress >= 80) return
        // Progress rises even when realBinding is null; only the bar update is skipped.
        progress++
        realBinding?.loadingPB?.progress = progress
        scheduleProgressTick()
    }

    override fun onDestroyView() {
        AdSlots.splash.removeAdListener(analyticsListener)
        AdHelper.removeCallback(loadListener)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(context, "splash_normal", "show")
    }
}
