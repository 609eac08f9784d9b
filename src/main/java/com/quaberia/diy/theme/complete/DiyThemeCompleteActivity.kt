/*
 * Shows the finished DIY keyboard theme in a preview and lets the user unlock its locked parts
 * before saving it. loadTheme takes the theme from ObjectCache, draws it on the keyboard view and
 * hands it to the shared DiyUnlockViewModel. That view model holds the unlock items, selected
 * item, unlocked ids and pendingLoad flag, which the click listener, ad listener and observers all
 * read and write. An unlock tap loads a rewarded ad and starts a timeout: a loaded ad cancels the
 * timeout and is shown, while an expired timeout opens the partner page through resultLauncher
 * instead. Saving runs through DiyPartSaveViewModel, whose live data drive the progress overlay,
 * and the back icon, back press and the save view model's dismiss all leave through saveAndExit.
 */
package com.quaberia.diy.theme.complete

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.ads.RewardedAdSlot
import adreport.AdReporter
import analytics.events.ApplyEnterEvent
import analytics.events.UnlockNaEvent
import analytics.events.ApplyExitEvent
import analytics.events.DownloadNaEvent
import analytics.events.UnlockNabEvent
import analytics.events.UnlockRewardEvent
import base.BindingActivity
import wallpaper2.ObjectCache
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.RatioCardView
import databinding.ActivityDiyCompleteBinding
import databinding.ProgressLayoutBinding
import app.diy.action.DiyPartSaveViewModel
import event.Event
import appluck.AppluckLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observer.LiveDataObserver
import livedata.ResourceUtils
import preload.KeyboardPreloader
import prefs.DiyUnlockPrefs
import stats.EventReporter
import toast.BannerUtils
import track.TrackUtils
import extensions.gone

class DiyThemeCompleteActivity : BindingActivity<ActivityDiyCompleteBinding>() {
    /**
     * Tracking data copied from the cached theme in loadTheme and passed along when the partner
     * page is launched.
     */
    private val trackSpec = TrackSpec()
    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.ivBack -> {
                saveAndExit()
            }
            R.id.btnAction -> {
                // When every part is unlocked, the button starts saving right away. Otherwise it
                // loads a reward ad for the selected item, or with no item selected opens the
                // unlock dialog to pick one.
                if (sharedViewModel.isAllUnlocked()) {
                    onUnlockRequested(false)
                } else {
                    sharedViewModel.selectedItem?.let {
                        // pendingLoad marks this load as asked for by the user, so onAdLoaded
                        // shows the ad and onAdError clears the loading state.
                        sharedViewModel.pendingLoad = true
                        startRewardTimeout()
                        UnlockRewardEvent.load(this, adListener)
                    } ?: DiyUnlockDialog().show(supportFragmentManager, "UnlockDialog")
                }
            }
            else -> {
            }
        }
    }
    /**
     * Both are filled in loadTheme from the cached DiyCompleteTheme; customTheme is that object's
     * inner theme and stays null when either is missing, which skips the preview styling here and
     * in onResume.
     */
    private var customTheme: CustomTheme2? = null
    private var completeTheme: DiyCompleteTheme? = null

    /**
     * Receives rewarded-ad callbacks once initObservers adds it to UnlockRewardEvent; onDestroy
     * removes it again.
     */
    private val adListener: RewardedAdSlot = object : RewardedAdSlot() {
        override fun onAdError(oid: String, errorMsg: String) {
            AdReporter.onLoadError(oid, errorMsg)
            // Only a user-requested load clears the loading state and stops the timeout; the flag
            // is reset either way so the next load starts from false.
            if (sharedViewModel.pendingLoad) {
                sharedViewModel.clearLoading()
                pendingSaveJob?.cancel()
            }
            sharedViewModel.pendingLoad = false
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // rewardEarned decides whether the selected part becomes unlocked.
            onUnlockResult(rewardEarned)
        }

        override fun onAdLoaded(oid: String) {
            // The ad is shown only while the screen is alive and a tap or item pick asked for it;
            // cancelling the timeout first keeps the partner page from opening after the ad.
            if (isFinishing.not() && sharedViewModel.pendingLoad) {
                pendingSaveJob?.cancel()
                UnlockRewardEvent.show(this@DiyThemeCompleteActivity)
            }
        }
    }

    /**
     * Closes this screen when the finish broadcast arrives, including the one saveAndExit sends;
     * the isFinishing check avoids a second finish call.
     */
    private val finishReceiver = object : DiyFinishReceiver() {
        override fun onFinish() {
            if (!isFinishing) {
                finish()
            }
        }
    }
    /**
     * The download dialog opened by onUnlockRequested(true); it is set back to null when the
     * shared view model reports a dismissal, so a new one can be shown.
     */
    private var downloadDialog: DiyUnlockDialog? = null
    private val viewModel by viewModels<DiyPartSaveViewModel> { ResourceUtils.viewModelFactory(this) }
    private val sharedViewModel by viewModels<DiyUnlockViewModel>()

    /**
     * Result of the partner page opened on timeout; RESULT_OK counts as earning the unlock and
     * goes straight to the download dialog and save, any other result does nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val isSuccess = result.resultCode == RESULT_OK
        if (isSuccess) {
            onUnlockRequested(true)
        }
    }

    /**
     * The timeout coroutine from startRewardTimeout, cancelled when the ad loads or a
     * user-requested load fails; left running it would open the partner page later.
     */
    private var pendingSaveJob: Job? = null

    /** A rewarded ad that neither loads nor fails in its time gives way to the partner page. */
    private fun startRewardTimeout() {
        // Cancelling the old job first keeps only one timeout running when the user taps again.
        pendingSaveJob?.cancel()
        pendingSaveJob = lifecycleScope.launch {
            delay(AppluckLauncher.getTimeoutMillis())
            AppluckLauncher.launch(this@DiyThemeCompleteActivity, resultLauncher, trackSpec)
        }
    }

    /**
     * Looks up each required view in turn and builds the binding only when all are found;
     * cardKeyboard is checked for presence but not kept in the binding.
     */
    override fun inflateBinding(): ActivityDiyCompleteBinding {
        val view = layoutInflater.inflate(R.layout.activity_diy_complete, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, id)
        if (adContainer != null) {
            id = R.id.btnAction
            val btnAction = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (btnAction != null) {
                id = R.id.cardKeyboard
                if (ViewBindings.findChildViewById<RatioCardView>(view, id) != null) {
                    id = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivBack != null) {
                        id = R.id.keyboardView
                        val keyboardView = ViewBindings.findChildViewById<KeyboardViewLayout>(view, id)
                        if (keyboardView != null) {
                            id = R.id.llControl
                            val llControl = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (llControl != null) {
                                id = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<View>(view, id)
                                if (progressBar != null) {
                                    val progressBinding = ProgressLayoutBinding.bind(progressBar)
                                    return ActivityDiyCompleteBinding(
                                        view as ConstraintLayout,
                                        adContainer,
                                        btnAction,
                                        ivBack,
                                        keyboardView,
                                        llControl,
                                        progressBinding
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because id is updated just before each lookup, it still holds the first missing view's
        // id here, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initObservers() {

        // Registered here and removed in onDestroy, like the receiver below.
        UnlockRewardEvent.addListener(adListener)

        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver,
            IntentFilter().apply {
                // The same action that saveAndExit broadcasts, so every receiver registered for it
                // closes its screen together.
                addAction("action_finish_diy_event")
            }
        )

        binding!!.ivBack.setOnClickListener(clickListener)
        binding!!.btnAction.setOnClickListener(clickListener)

        viewModel.progressLive.observe(this) { progress ->
            binding?.progressBar?.progressText?.text = "$progress%"
        }
        // The overlay follows the save's loading state; null counts as not loading.
        viewModel.loadingLive.observe(this) { loading ->
            binding?.progressBar?.root?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // A failed or null completion restores the button and shows an error; success changes
        // nothing here.
        viewModel.completeLive.observe(this) { success ->
            if (success != true) {
                showSaveError()
            }
        }
        viewModel.signalLive.observe(this) { }
        // The save view model asking to close takes the same exit path as back.
        viewModel.dismissLive.observe(this) {
            saveAndExit()
        }

        sharedViewModel.themeStateLive.observe(this) {
            // The label reads Save once at least one part is unlocked, otherwise Unlock.
            binding?.btnAction?.text = if (sharedViewModel.unlockedIds.isNotEmpty()) {
                getString(R.string.custom_save)
            } else {
                getString(R.string.unlock)
            }
        }
        // Picking an item in the dialog starts the same ad load and timeout as tapping the button
        // with an item already selected.
        sharedViewModel.itemEventLive.observe(this, LiveDataObserver<DiyUnlockItem> { item ->
            sharedViewModel.selectedItem = item
            sharedViewModel.pendingLoad = true
            startRewardTimeout()
            UnlockRewardEvent.load(this@DiyThemeCompleteActivity, adListener)
        })
        sharedViewModel.dismissEventLive.observe(this) {
            downloadDialog = null
        }
        // A retry event runs the plain save, without the download dialog.
        sharedViewModel.retryEventLive.observe(this, LiveDataObserver<Boolean> {
            onUnlockRequested(false)
        })

        // Back press goes through saveAndExit so unlocked parts are kept and the finish broadcast
        // or part save page still follows.
        onBackPressedDispatcher.addCallback {
            saveAndExit()
        }

        lifecycleScope.launch {
            KeyboardPreloader.preload(false)
        }
    }

    override fun loadTheme() {
        completeTheme = ObjectCache.get("key_custom_theme") as DiyCompleteTheme?
        customTheme = completeTheme?.theme
        TrackUtils.copyTrack(trackSpec, completeTheme?.track)
        ApplyEnterEvent.show(this)

        customTheme?.let { theme ->
            val imageBitmap = completeTheme?.adjustImageBitmap ?: completeTheme?.imageBitmap
            binding!!.keyboardView.apply {
                setType(1)
                setKbBackground(imageBitmap)
                setKbTextColor(theme)
                setKbTextFont(theme)
            }
        }

        // Sets the overlay text once and hides the overlay until a save starts.
        binding!!.progressBar.apply {
            progressText.text = getString(R.string.diy_save_theme_progress_text)
            root.gone()
        }

        val diyTheme = completeTheme
        sharedViewModel.completeTheme = diyTheme
        // A missing theme or inner theme gives an empty unlock list right away; otherwise the
        // items load asynchronously in the shared view model's scope.
        if (diyTheme == null) {
            sharedViewModel.unlockItems.value = emptyList()
        } else {
            val theme = diyTheme.theme
            if (theme == null) {
                sharedViewModel.unlockItems.value = emptyList()
            } else {
                sharedViewModel.viewModelScope.launch {
                    sharedViewModel.loadUnlockItems(applicationContext, theme, diyTheme)
                }
            }
        }
    }

    /**
     * Returns the screen to its pre-save state after a failed save: overlay hidden, button visible
     * again with the same Save or Unlock label the state observer would choose.
     */
    private fun showSaveError() {
        sharedViewModel.titleVisible.value = true
        BannerUtils.showToast(this@DiyThemeCompleteActivity, R.string.error_custom_theme_save)
        binding?.apply {
            val actionText = if (sharedViewModel.unlockedIds.isNotEmpty()) {
                getString(R.string.custom_save)
            } else {
                getString(R.string.unlock)
            }
            progressBar.root.gone()
            btnAction.text = actionText
            btnAction.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the outcome of a reward attempt to the selected item. With subscribe true its type
     * is added to unlockedIds as a string and the unlock is recorded under the current mode;
     * either way each list entry of that type gets hasUnlocked set to subscribe and its loading
     * cleared. If everything is then unlocked a retry event is posted, and with an item selected
     * the type and outcome are sent as a progress event.
     */
    fun onUnlockResult(subscribe: Boolean) {
        sharedViewModel.pendingLoad = false
        sharedViewModel.selectedItem?.let {
            if (subscribe) {
                sharedViewModel.unlockedIds.add(it.type.toString())
                DiyUnlockPrefs.recordUnlock(sharedViewModel.mode)
            }
            sharedViewModel.selectedItem?.let { selected ->
                val type = selected.type
                sharedViewModel.unlockItems.value?.forEach { item ->
                    if (item.type == type) {
                        item.hasUnlocked = subscribe
                        item.hasLoading = false
                    }
                }
            }
            if (sharedViewModel.isAllUnlocked()) {
                sharedViewModel.retryEvent.value = Event(true)
            }
        }

        sharedViewModel.selectedItem?.type?.let {
            sharedViewModel.progressEvent.value = Event(Pair(it, subscribe))
        }
    }

    /**
     * Starts saving the theme with the currently unlocked ids. With subscribe true, the partner
     * page path, it also opens the download dialog, posts a loading event and reports the unlock;
     * the plain path only swaps the button for the progress overlay.
     */
    private fun onUnlockRequested(subscribe: Boolean) {
        sharedViewModel.mode = 2

        if (subscribe) {
            // Null or dismissed both give a non-false result, so a new dialog opens only when none
            // is showing; an open dialog with isDismissed false is left as it is.
            if (downloadDialog?.isDismissed != false) {
                val bundle = Bundle()
                bundle.putInt("key_type", 1)
                val dialog = DiyUnlockDialog()
                dialog.arguments = bundle
                downloadDialog = dialog
                dialog.show(this@DiyThemeCompleteActivity.supportFragmentManager, "DownloadDialog")
            }

            sharedViewModel.loadingEvent.value = Event(true)

            if (sharedViewModel.mode == 2) {
                EventReporter.report("diytheme_unlock")
            }
        }
        binding!!.btnAction.gone()
        binding!!.progressBar.root.visibility = View.VISIBLE
        // Posting runs the rotation from the view's message queue after this method returns.
        binding?.keyboardView?.post {
            binding?.keyboardView?.startRotation()
        }
        // Nothing is saved when no theme was cached.
        completeTheme?.let { viewModel.save(it, sharedViewModel.unlockedIds) }
    }

    private fun saveAndExit() {
        // Keep the unlocked parts so they stay unlocked after leaving
        val unlockedIds = sharedViewModel.unlockedIds
        if (unlockedIds.isNotEmpty()) {
            // The stored types are replaced, not merged; an empty unlockedIds leaves earlier
            // stored types untouched.
            DiyUnlockPrefs.unlockedTypes.apply {
                clear()
                addAll(unlockedIds)
            }
        }

        // A value on signalLive sends the finish broadcast, which also reaches finishReceiver
        // here; the finish call below covers the other cases.
        if (viewModel.signalLive.value != null) {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("action_finish_diy_event"))
        } else if (!sharedViewModel.isAllUnlocked()) {
            // Leaving with parts still locked offers to save the theme with the unlocked parts.
            completeTheme?.let { theme ->
                theme.unlockedTypes = unlockedIds.joinToString(",")
                // The types were joined with commas, e.g. ids "1" and "3" give "1,3", and the
                // theme is left in ObjectCache under this key for the part save screen.
                ObjectCache.objects["key_save_part"] = theme
                startActivity(Intent(this, DiyPartSaveActivity::class.java))
            }
        }
        finish()
    }

    override fun onDestroy() {
        // Undoes the two registrations made in initObservers.
        UnlockRewardEvent.removeListener(adListener)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val keyboardView = binding!!.keyboardView
        // Key borders are reapplied on every resume, using the customTheme set in loadTheme.
        customTheme?.let {
            keyboardView.setKeyBorderStyle(it)
        }
        // On every resume the native ad is attached and a load of each ad slot the screen uses is
        // started.
        UnlockNaEvent.attachAd(binding!!.adContainer, this)
        UnlockNaEvent.load(this)
        UnlockRewardEvent.load(this)
        ApplyExitEvent.load(this)
        DownloadNaEvent.load(this)
        UnlockNabEvent.load(this)
        ApplyEnterEvent.load(this)
    }

    /** The partner page's reward result, as its result callback logs it. */
    class ResultLogMessage(private val request: Int, private val rewarded: Boolean) : () -> String {
        override fun invoke() = "partner result: request=$request rewarded=$rewarded"
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
    }
}
