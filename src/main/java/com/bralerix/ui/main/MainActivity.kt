/*
 * Hosts four tab pages in one container and switches between them by hiding and showing fragments
 * inside a single transaction. It also routes incoming intents to a tab, a child tab, a pushed
 * theme page or another activity. Start-up runs in order: initViews asks for consent, whose answer
 * may raise a privacy dialog, and bindTabViews wires the tabs, forces tab 0, flushes the
 * transaction and then handles the launch intent. Routing extras are removed from the activity's
 * intent once read, so later resumes and new intents do not route again. onResume runs an
 * activation-icon animation held in activeAnimator, and onPause and onDestroy cancel and reset it.
 */
package com.bralerix.ui.main

import analytics.Analytics
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.ActivateResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import appexchange.AppExchangeManager
import app.ads.AdHelper
import base.BindingActivity
import setup.BundleUtils
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.facebook.appevents.AppScreens
import com.google.android.exoplayer2.ui.TabOrApplyClickListener
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.model.app.Item
import com.bralerix.plugin.manager.App
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.bralerix.ui.themes.detail.createPushIntent
import com.bralerix.ui.weiget.CenterTextLayout
import com.bralerix.utils.IntentPack
import common.HomeEntryType
import track.TrackUtils
import app.cache.RemoteConfig
import app.consent.ConsentManager
import app.ui.binding.ThemePageBinding
import intents.IntentExtras
import extensions.ViewClicks
import helper.ClassLoaderHolder
import window.WindowHelper
import app.home.BaseBindingDialog
import app.home.HomeFragment
import app.home.KeyboardHomeFragment
import utils.ActivityUtils
import kotlinx.coroutines.launch
import tormeria.LayoutProvider
import tormeria.MainActivityAnimListener
import mine.MyFragment
import privacy.PrivacyAgreeListener
import privacy.PrivacyDismissListener
import privacy.PrivacyHelper
import privacy.PrivacyKeyListener
import privacy.PrivacyLinkSpan
import privacy.PrivacyRejectListener
import redeem.RedeemDialog
import region.RegionUtils
import session.SessionHelper
import sticker.store.StickerStoreFragment
import task.TaskRunner
import utils.ViewUtils
import app.wallpaper.home.WallpaperHomeFragment

/**
 * Implementing ConsentManager.ConsentHost lets the consent request made in initViews report back
 * through onConsentResolved.
 */
class MainActivity : BindingActivity<ThemePageBinding>(), ConsentManager.ConsentHost, LayoutProvider {
    /**
     * Typed as BaseBindingDialog so it can hold either home-page variant chosen in init; only the
     * HomeFragment variant turns on the activation bar in onResume.
     */
    val keyboardHomeFragment: BaseBindingDialog<*>
    val wallpaperFragment: WallpaperHomeFragment
    val stickerStoreFragment: StickerStoreFragment
    val myFragment: MyFragment
    val tabClickListener: TabOrApplyClickListener
    val activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Index of the selected tab. selectTab compares against it to skip repeat switches, and
     * handleIntent uses it to pick which page receives the child-tab position.
     */
    var currentTab = 0
    /**
     * Non-null while an activation animation exists, so onResume builds it only once;
     * resetActivateAnimation cancels it and sets it back to null.
     */
    var activeAnimator: AnimatorSet? = null
    /**
     * Maps tab index 0–3 to its tab view. It is filled in bindTabViews and read by selectTab to
     * mark exactly one view as selected.
     */
    val tabViews = ArrayMap<Int, CenterTextLayout>(4)
    /**
     * Registered in initViews and removed in onDestroy; a ready ad is ignored once the activity is
     * finishing.
     */
    val exitListener: AdHelper.AdCallback = object : AdHelper.AdCallback {
        override fun onAdReady() {
            // Skips showing the ad after finish() has been called.
            if (isFinishing) return
            AdHelper.showAdIfReady(this@MainActivity)
        }
    }

    /**
     * Runs during construction, before onCreate. registerForActivityResult must be called before
     * the activity reaches STARTED, so registering here satisfies that rule.
     */
    init {
        // A remote value of exactly "2" selects HomeFragment; any other value, including an absent
        // one, selects KeyboardHomeFragment.
        keyboardHomeFragment = if (RemoteConfig.getString("home_list_type") == "2") {
            HomeFragment().also {
                it.arguments = Bundle()
            }
        } else {
            KeyboardHomeFragment().also {
                it.arguments = Bundle()
            }
        }
        wallpaperFragment = WallpaperHomeFragment().also {
            val bundle = Bundle()
            it.arguments = bundle
        }
        stickerStoreFragment = StickerStoreFragment().also {
            val bundle = Bundle()
            bundle.putString("key_source", "")
            it.arguments = bundle
        }
        myFragment = MyFragment().also {
            val bundle = Bundle()
            it.arguments = bundle
        }
        // One listener instance is shared by every tab view; bindTabViews attaches it.
        tabClickListener = TabOrApplyClickListener(this, 12)
        activityResultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivateResultCallback(this, 15)
        )
    }

    /**
     * canShowAd is not read. The dialog appears only when the activity is not finishing, no
     * privacy dialog is already showing, "can_show_privacy" is true (default true) and "isAgree"
     * is false.
     */
    override fun onConsentResolved(canShowAd: Boolean) {
        if (isFinishing) return
        val privacyDialog = PrivacyHelper.privacyDialog
        if (privacyDialog == null || !privacyDialog.isShowing) {
            val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            if (sp.getBoolean("can_show_privacy", true)) {
                // Refreshes Analytics.agreed from preferences whenever the privacy flag allows,
                // even if the dialog then stays hidden.
                Analytics.agreed = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("isAgree", false)
                if (!Analytics.agreed) {
                    val inflater: LayoutInflater = LayoutInflater.from(this)
                    val privacyView: View = inflater.inflate(R.layout.dialog_privacy_new, null)
                    val contentTv = privacyView.findViewById<TextView>(R.id.tv_content)
                    val appName = getString(com.zalrara.modulesystem.R.string.app_name)
                    val content =
                        String.format(getString(R.string.privacy_policy_content), appName)
                    val contentSpan = SpannableString(content)
                    val linkStr = getString(R.string.privacy_policy)
                    // The link span covers the first occurrence of the policy link text inside the
                    // formatted content.
                    val start = content.indexOf(linkStr)
                    contentSpan.setSpan(
                        PrivacyLinkSpan(this),
                        start,
                        start + linkStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Colours the same range as the clickable span, so the link reads as a link.
                    contentSpan.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1B9AE7")),
                        start,
                        start + linkStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentTv.setText(contentSpan)
                    // Without LinkMovementMethod, the TextView would not pass taps to the
                    // PrivacyLinkSpan.
                    contentTv.movementMethod = LinkMovementMethod.getInstance()
                    val positiveBtn = privacyView.findViewById<TextView>(R.id.btn_agree)
                    val negativeBtn = privacyView.findViewById<TextView>(R.id.btn_no)
                    val context = App.getContext()
                    // 调试时可通过 Log 标签强制按欧盟地区处理
                    var isRegionEU = false
                    // Region codes are tested as log tags only when the "privacy" tag is loggable
                    // at DEBUG; any single loggable code marks the user as EU.
                    if (Log.isLoggable("privacy", Log.DEBUG)) {
                        isRegionEU = PrivacyHelper.euRegionCodes.any { Log.isLoggable(it, Log.DEBUG) }
                    }
                    // Otherwise the device region is compared case-insensitively, so a region "fr"
                    // matches a code "FR" if that code is in the list.
                    if (!isRegionEU) {
                        val region = RegionUtils.getRegion(context)
                        isRegionEU = PrivacyHelper.euRegionCodes.any { it.equals(region, ignoreCase = true) }
                    }
                    // EU users get no reject button, leaving agree as the only choice; both the
                    // agree listener and the key listener receive the same flag.
                    if (isRegionEU) {
                        negativeBtn.setVisibility(View.GONE)
                    } else {
                        negativeBtn.setVisibility(View.VISIBLE)
                    }
                    positiveBtn.setOnClickListener(PrivacyAgreeListener(isRegionEU, this))
                    negativeBtn.setOnClickListener(PrivacyRejectListener(this))
                    // The dialog is not cancelable, and it is stored in PrivacyHelper so that a
                    // later onConsentResolved sees it showing and does not build a second one.
                    val dialog: Dialog = Dialog(this, R.style.MyDialog)
                    dialog.setCancelable(false)
                    PrivacyHelper.privacyDialog = dialog
                    dialog.setContentView(privacyView)
                    dialog.setOnKeyListener(PrivacyKeyListener(isRegionEU, this))
                    dialog.setOnDismissListener(PrivacyDismissListener())
                    dialog.window?.setDimAmount(0.5f)
                    if (isRegionEU) {
                        // The analytics event name differs by region, so EU and non-EU prompts are
                        // counted apart.
                        Analytics.logEvent(this, "eu_privacy_pop", "pop_show")
                    } else {
                        Analytics.logEvent(this, "privacy_pop", "pop_show")
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Builds the binding by hand and looks up each required child in a fixed order. missingId
     * always holds the id being looked up, so the exception names the first missing view; for
     * example, an absent ivActivateIcon reports that id.
     */
    override fun inflateViewBinding(): ThemePageBinding {
        val view = getLayoutInflater().inflate(R.layout.main_activity, null, false)
        var missingId = R.id.fragmentContent
        val fragmentContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentContent)
        if (fragmentContent != null) {
            missingId = R.id.ivActivateIcon
            val ivActivateIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivActivateIcon)
            if (ivActivateIcon != null) {
                missingId = R.id.keyboardPreviewIV
                val keyboardPreviewIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.keyboardPreviewIV)
                if (keyboardPreviewIV != null) {
                    missingId = R.id.llActivate
                    val llActivate = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llActivate)
                    if (llActivate != null) {
                        missingId = R.id.mainTabBackground
                        val mainTabBackground = ViewBindings.findChildViewById<View>(view, R.id.mainTabBackground)
                        if (mainTabBackground != null) {
                            missingId = R.id.myAppIV
                            val myAppIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.myAppIV)
                            if (myAppIV != null) {
                                missingId = R.id.themeIV
                                val themeIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.themeIV)
                                if (themeIV != null) {
                                    missingId = R.id.tvActivateTitle
                                    val tvActivateTitle =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvActivateTitle)
                                    if (tvActivateTitle != null) {
                                        missingId = R.id.wallpaperIV
                                        val wallpaperIV =
                                            ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.wallpaperIV)
                                        if (wallpaperIV != null) {
                                            // The root must be a FrameLayout, and the argument
                                            // order must match the binding constructor.
                                            return ThemePageBinding(
                                                view as FrameLayout,
                                                fragmentContent,
                                                ivActivateIcon,
                                                keyboardPreviewIV,
                                                llActivate,
                                                mainTabBackground,
                                                myAppIV,
                                                themeIV,
                                                tvActivateTitle,
                                                wallpaperIV
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the error message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The order here matters: listeners first, then the forced tab 0, then the flush, then intent
     * routing that may switch tabs.
     */
    override fun bindTabViews() {
        // These indices must match the cases in selectTab and the index checks in handleIntent.
        tabViews.put(0, getBinding()!!.leftText)
        tabViews.put(1, getBinding()!!.bottomText)
        tabViews.put(2, getBinding()!!.middleText)
        tabViews.put(3, getBinding()!!.topText)
        for (entry: MutableMap.MutableEntry<Int, CenterTextLayout> in tabViews.entries) {
            entry.value.setOnClickListener(tabClickListener)
        }
        // Forced because currentTab already starts at 0; a non-forced call would skip the
        // transaction, and no page would be added.
        selectTab(0, true)
        // The first tab's add must be done before a target tab hides it.
        supportFragmentManager.executePendingTransactions()
        // Routes the launch intent only after the first page exists.
        handleIntent(intent)
    }


    /**
     * Resets the session, flushes queued tasks and requests consent, whose result arrives in
     * onConsentResolved. It also registers the ad callback and logs the page view.
     */
    override fun initViews() {
        SessionHelper.instance.reset(null)
        TaskRunner.get().flush()
        ConsentManager.requestConsent(this, 2)
        AdHelper.addCallback(exitListener)
        Analytics.logEventWithParams(
            this,
            "main_page",
            "show",
            TrackUtils.createTrackParams(applicationContext)
        )

        ViewClicks.click(getBinding()!!.buttonLayout) { v ->
            if (ActivityUtils.isImeEnabled(this)) {
                val source = BundleUtils.of("keyboard", "float_bar")
                val intent = SetupKeyboardActivity.createIntent(this, source)
                // The result goes to the callback registered in init.
                ViewUtils.launchForResult(activityResultLauncher, intent)
            }
        }
    }


    /**
     * Each routing extra is removed after it is read, so the same intent does not route again when
     * it is delivered a second time.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        if (intent.hasExtra("key_target")) {
            val targetFragment = intent.getIntExtra("key_target", 0)
            intent.removeExtra("key_target")

            // Not forced, so choosing the tab already shown only refreshes the selection
            // highlight.
            selectTab(targetFragment, false)
            // Defaults to -1 when no child tab was given.
            val intExtra = intent.getIntExtra("key_child_tab", -1)
            intent.removeExtra("key_child_tab")
            // Uses currentTab as set by selectTab; an index outside 1–3 sends the position to the
            // keyboard home page, matching what selectTab shows.
            when (currentTab) {
                1 -> wallpaperFragment
                2 -> stickerStoreFragment
                3 -> myFragment
                else -> keyboardHomeFragment
            }.pendingPosition = intExtra
            // MORE_APPS is only acted on for tab 0, but it is removed in every case.
            if (targetFragment == 0) {
                if (intent.hasExtra("MORE_APPS")) {
                    keyboardHomeFragment.setupViews()
                }
                // Removal also runs when the extra is absent, which has no effect.
                intent.removeExtra("MORE_APPS")
            }
        }
        // Puts the entry type back on the activity's intent; the next showFragment call reads it
        // from there and moves it into the shown page's arguments.
        val entryTypeItem: HomeEntryType? =
            IntentExtras.getSerializable(intent, "extra_home_list_entry_type", HomeEntryType::class.java)
        if (entryTypeItem != null) {
            getIntent()?.putExtra("extra_home_list_entry_type", entryTypeItem)
        }
        // theme push
        if (intent.hasExtra("pub_id") && intent.hasExtra("open_page")
            && intent.getIntExtra("open_page", -1) == 5
        ) {
            val theKey = intent.getStringExtra("theme_key")
            val pushID = intent.getIntExtra("pub_id", 0)
            // The pushed item carries only its key; createPushIntent receives it together with the
            // push id.
            val item = Item()
            item.key = theKey
            val detailIntent: Intent? = createPushIntent(
                this,
                item,
                pushID
            )
            // Tags the detail page so it knows it was opened from a push.
            detailIntent!!.putExtra("page_name", "push")
            startActivity(detailIntent)
        }
    }

    // 切换tab
    fun selectTab(index: Int, force: Boolean) {
        // Skips the transaction and analytics when the tab is unchanged, unless forced; the
        // highlight loop below still runs.
        if (force || currentTab != index) {
            currentTab = index

            val trans = getSupportFragmentManager().beginTransaction()
            // Each branch shows one page and hides the other three. An index outside 0–3 shows the
            // keyboard page, yet currentTab keeps the raw index.
            when (index) {
                0 -> showFragment(
                    trans,
                    keyboardHomeFragment,
                    "KeyboardHomeFragment",
                    wallpaperFragment,
                    stickerStoreFragment,
                    myFragment
                )

                1 -> showFragment(
                    trans,
                    wallpaperFragment,
                    "WallpaperFragment",
                    keyboardHomeFragment,
                    myFragment,
                    stickerStoreFragment
                )

                2 -> showFragment(
                    trans,
                    stickerStoreFragment,
                    "StickerStoreFragment",
                    keyboardHomeFragment,
                    wallpaperFragment,
                    myFragment
                )

                3 -> showFragment(
                    trans,
                    myFragment,
                    "MyFragment",
                    keyboardHomeFragment,
                    wallpaperFragment,
                    stickerStoreFragment
                )

                else -> showFragment(
                    trans,
                    keyboardHomeFragment,
                    "KeyboardHomeFragment",
                    wallpaperFragment,
                    stickerStoreFragment,
                    myFragment
                )
            }
            // commitAllowingStateLoss does not throw if state was already saved, so tab switches
            // from late callbacks still apply.
            trans.commitAllowingStateLoss()
            val params = TrackUtils.createTrackParams(applicationContext)
            // Maps the index to an analytics label; for example, index 2 logs "customize+", and
            // unmatched indices log "keyboard".
            params.put(
                "tab",
                when (index) {
                    1 -> "wallpaper"
                    2 -> "customize+"
                    3 -> "my download"
                    4 -> "shareit"
                    else -> "keyboard"
                }
            )
            Analytics.logEventWithParams(applicationContext, "main_page", "tab_show", params)
        }
        // Marks only the view whose key equals index as selected; with an out-of-range index, no
        // view is selected.
        for (entry: MutableMap.MutableEntry<Int, CenterTextLayout> in tabViews.entries) {
            entry.value.setSelected(entry.key == index)
        }
    }

    /**
     * Moves any home-list entry type from the activity intent into the target page's arguments,
     * then queues hides and a show or an add on the caller's transaction without committing it.
     */
    fun showFragment(
        trans: FragmentTransaction,
        currentFragment: Fragment,
        tag: String,
        vararg hideFragments: Fragment
    ) {
        val intent: Intent? = getIntent()
        if (intent != null) {
            // The cast yields null when the extra is absent, and that null is still written into
            // the arguments, replacing any earlier entry type.
            val entryType = intent.getSerializableExtra("extra_home_list_entry_type") as? HomeEntryType
            intent.removeExtra("extra_home_list_entry_type")
            if (currentFragment.arguments == null) {
                currentFragment.arguments = Bundle()
            }
            currentFragment.arguments?.putSerializable("extra_home_list_entry_type", entryType)
        }
        // Only fragments already added are hidden; pages never shown have nothing to hide.
        for (hideFragment: Fragment in hideFragments) {
            if (hideFragment.isAdded()) {
                trans.hide(hideFragment)
            }
        }
        if (currentFragment.isAdded()) {
            trans.show(currentFragment)
        } else {
            // The first display adds the page under its tag into fragmentContent; later displays
            // just show it.
            trans.add(R.id.fragmentContent, currentFragment, tag).show(currentFragment)
        }
    }

    override fun getLayoutResId(): Int {
        return currentTab
    }

    /**
     * Clears the exit-shown flag after finishing, so the exit dialog may be offered again later.
     */
    override fun finish() {
        super.finish()
        AppExchangeManager.isExitShown = false
    }

    /**
     * Cancelling alone can leave the icon mid-scale or mid-rotation, so scale and rotation are
     * restored explicitly. Clearing activeAnimator lets onResume build a new animation.
     */
    fun resetActivateAnimation() {
        activeAnimator?.cancel()
        activeAnimator = null

        getBinding()!!.iconView.clearAnimation()
        getBinding()!!.iconView.setScaleX(1.0f)
        getBinding()!!.iconView.setScaleY(1.0f)
        getBinding()!!.iconView.setRotation(0.0f)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback so AdHelper keeps no reference to a destroyed activity.
        AdHelper.removeCallback(exitListener)
        resetActivateAnimation()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 重写空方法，阻止 FragmentManager 保存状态
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that onResume and showFragment read the new extras through
        // getIntent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        resetActivateAnimation()
    }

    override fun onResume() {
        super.onResume()
        // A packed IntentPack asks to redirect after resume; it is removed before acting, so it
        // runs once.
        if (intent.hasExtra("key_intent")) {
            val pack: IntentPack? = IntentExtras.getTypedExtra(intent, "key_intent", IntentPack::class.java)
            if (pack != null) {
                intent.removeExtra("key_intent")
                // A class name containing "MainActivity" (case-sensitive) only switches tab, using
                // "key_target" from the packed extras; -1 means no switch.
                if (pack.className != null && pack.className!!.contains(
                        "MainActivity",
                        false
                    )
                ) {
                    val targetTab = pack.extras?.getInt("key_target", -1) ?: -1
                    if (targetTab != -1) {
                        selectTab(targetTab, false)
                    }
                } else {
                    // Any other target is launched as a new activity; without a class name, the
                    // intent has no component.
                    val intent = Intent()
                    if (pack.className != null) {
                        intent.setComponent(ComponentName(this, pack.className!!))
                    }
                    val extras = pack.extras
                    if (extras != null) {
                        // Sets the class loader so custom parcelable values in the extras can be
                        // read back.
                        extras.setClassLoader(ClassLoaderHolder::class.java.getClassLoader())
                        intent.putExtras(extras)
                    }
                    // Passes on whether the splash ad was shown, then clears the flag so it is
                    // passed only once.
                    intent.putExtra("has_show_splash_ad", AppScreens.splashAdShown)
                    AppScreens.splashAdShown = false
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
        // Cleared on every resume, whichever branch ran above.
        AppScreens.splashAdShown = false

        AdHelper.showAdIfReady(this)

        // The activation bar appears only with the HomeFragment variant and when isImeEnabled is
        // true; otherwise it is hidden and any animation is reset.
        if (keyboardHomeFragment is HomeFragment && ActivityUtils.isImeEnabled(
                this
            )
        ) {
            getBinding()!!.titleText.text =
                getString(R.string.activate_title, getString(com.zalrara.modulesystem.R.string.app_name))
            ViewUtils.show(getBinding()!!.buttonLayout)
            // Built once and then reused across resumes until resetActivateAnimation clears it.
            if (activeAnimator == null) {
                // Played in sequence: grow for 250 ms, a 30 ms delay plus a 200 ms shake, then a
                // 580 ms delay plus a 250 ms shrink, about 1310 ms in all.
                val enlarge = AnimatorSet()
                val enlargeX = ObjectAnimator.ofFloat(
                    getBinding()!!.iconView,
                    "scaleX",
                    *floatArrayOf(1.0f, 1.2f)
                )
                enlargeX.setDuration(250)
                val enlargeY = ObjectAnimator.ofFloat(
                    getBinding()!!.iconView,
                    "scaleY",
                    *floatArrayOf(1.0f, 1.2f)
                )
                enlargeY.setDuration(250)
                enlarge.playTogether(enlargeX, enlargeY)
                val shake: ObjectAnimator = ObjectAnimator
                    .ofFloat(
                        getBinding()!!.iconView,
                        "rotation",
                        *floatArrayOf(0.0f, -13.0f, 0.0f, 13.0f, 0.0f, -13.0f, 0.0f)
                    )
                shake.setDuration(200)
                shake.setStartDelay(30)

                val shrink = AnimatorSet()
                // The long start delay holds the enlarged icon still before it shrinks back.
                shrink.setStartDelay(580)
                val shrinkX = ObjectAnimator.ofFloat(
                    getBinding()!!.iconView,
                    "scaleX",
                    *floatArrayOf(1.2f, 1.0f)
                )
                shrinkX.setDuration(250)
                val shrinkY = ObjectAnimator.ofFloat(
                    getBinding()!!.iconView,
                    "scaleY",
                    *floatArrayOf(1.2f, 1.0f)
                )
                shrinkY.setDuration(250)
                shrink.playTogether(shrinkX, shrinkY)
                val activateAnim = AnimatorSet()
                activateAnim.addListener(MainActivityAnimListener(this))
                activateAnim.playSequentially(enlarge, shake, shrink)
                // The interpolator set on the parent applies to each child animation, giving
                // constant-speed motion.
                activateAnim.setInterpolator(LinearInterpolator())
                activateAnim.start()
                activeAnimator = activateAnim
            }
        } else {
            ViewUtils.hide(getBinding()!!.buttonLayout)
            resetActivateAnimation()
        }
    }

    override fun onTabReady() {
        WindowHelper.setup(this)
    }

    override fun getWaitSeconds(): Int {
        return 0
    }

    /**
     * Builds a MainActivity intent whose "key_target" and "key_child_tab" are consumed by
     * handleIntent.
     */
    class IntentBuilder {
        fun createIntent(context: Context, page: Int, childTab: Int): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("key_target", page)
            intent.putExtra("key_child_tab", childTab)
            return intent
        }
    }

    /**
     * Back does not call super here, so it never finishes the activity directly. It shows the exit
     * dialog returned by loadDialog, or a RedeemDialog when that is null.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            val dialog = AppExchangeManager.loadDialog(this@MainActivity, AppExchangeStay.DEFAULT, "app_exit")
            if (dialog == null) {
                val redeemDialog = RedeemDialog()
                redeemDialog.show(supportFragmentManager, "redeem")
            } else {
                dialog.show(supportFragmentManager, "appExchange")
            }
        }
    }

    /**
     * The companion always targets page 2, the sticker store, leaving only the child tab to the
     * caller.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context, childTab: Int): Intent {
            return intentBuilder.createIntent(context, 2, childTab)
        }

        val intentBuilder: IntentBuilder = IntentBuilder()
    }
}
