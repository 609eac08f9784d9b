package com.bralerix.ui.themes.group.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.applovin.impl.a.a.b.a.d_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.brirodex.RalveTraDetailViewModel
import app.brirodex.RalveTraResumeAction
import app.brirodex.RalveTraTabListener
import app.brirodex.UnlockDismissListener
import app.brirodex.ZalleRioBgLoader
import app.ads.RewardListener
import app.drareren.ItemType
import app.drareren.RalveTraUnlockFragment
import app.drareren.UnlockJumpListener
import app.drareren.UnlockUtils
import app.ralvetra.wallpaper.RalveTraWallpaperDetailViewModel
import com.bralerix.data.model.pack.RalveTraApplyState
import app.ralvetra.wallpaper.WallpaperDetailFragment
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraUnlockState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.ui.themes.group.keyboard.KeyboardViewModel
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import zallerio.detail.RalveTraZalleRioDetailFragment
import zallerio.detail.ZalleRioDetailViewModel
import intents.IntentExtras
import kotlinx.coroutines.launch
import telmelia.SuperDetailBanner
import telmelia.SuperUnlockRewarded
import track.ThemeTabType

/**
 * A super-theme pack's page, opened from the pack list with the pack as the "item" extra: shows
 * the pack's preview on a background of its colour and fetches the pack's pictures; a tap on a
 * part's tab opens that part's page over the preview. Back closes an open part page, else the page.
 * A part unlocked by the pack's rewarded ad opens the unlock page over it, with the pack's other parts.
 */
class RalveTraDetailActivity : AppCompatActivity(), UnlockJumpListener, UnlockDismissListener {

    val detailViewModel by viewModels<RalveTraDetailViewModel>()
    val keyboardViewModel by viewModels<KeyboardViewModel>()
    val zalleRioViewModel by viewModels<ZalleRioDetailViewModel>()
    val wallpaperViewModel by viewModels<RalveTraWallpaperDetailViewModel>()

    /** The unlock page: the pack's parts with their lock, and unlock by ad; when all are unlocked, apply. */
    var themeAdFragment = RalveTraUnlockFragment()

    /** The partner page that stands in for a rewarded ad that did not come in time: its reward unlocks. */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK && it.data?.getBooleanExtra("appluck_reward_result", false) == true) onUnlockRewarded()
    }

    /** The open part page: back hides it before it closes the page. */
    lateinit var detailFragment: DetailPanel

    /** The pack's rewarded ad: its reward unlocks the open part (the cool font's, the wallpapers or the keyboard's). */
    private val unlockListener = object : RewardListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            onUnlockRewarded()
        }
    }

    /** The ad's or the partner page's reward: the open part is unlocked, and the unlock page shows the pack's parts. */
    private fun onUnlockRewarded() {
        UnlockUtils.cancelTimeout()
        val part = detailViewModel.selectedRes.value ?: ThemeTabType.KEYBOARD
        when (part) {
            ThemeTabType.COOL_FONT -> zalleRioViewModel.onUnlocked()
            ThemeTabType.WALLPAPER -> wallpaperViewModel.unlock()
            else -> keyboardViewModel.onUnlocked(intent)
        }
        detailViewModel.markUnlocked(part.type)
        showUnlockFragment()
    }

    /** Marks the parts whose own status is past the lock (neither 1, locked, nor 2, loading) as unlocked. */
    fun syncLockState() {
        mapOf(
            ThemeTabType.KEYBOARD.type to keyboardViewModel.unlockState.value,
            ThemeTabType.WALLPAPER.type to wallpaperViewModel.unlockState.value,
            ThemeTabType.COOL_FONT.type to zalleRioViewModel.unlockState.value,
        ).forEach { (type, status) ->
            if (status != null && status != 1 && status != 2) detailViewModel.markUnlocked(type)
        }
    }

    fun showUnlockFragment() {
        syncLockState()
        if (themeAdFragment.isAdded) {
            themeAdFragment.updateUnlockState(true)
        } else {
            supportFragmentManager.beginTransaction().add(R.id.flRalveTraUnlock, themeAdFragment).commitNowAllowingStateLoss()
        }
        detailViewModel.reportPopupShow(intent)
    }

    override fun onDismiss() {
        if (themeAdFragment.isAdded) supportFragmentManager.beginTransaction().remove(themeAdFragment).commitNowAllowingStateLoss()
        themeAdFragment = RalveTraUnlockFragment()
    }

    /**
     * A part's card opens its page under the unlock page; apply on the finished page applies every
     * part (the page shows the progress), then the try-out opens.
     */
    override fun onJump(type: String) {
        if (!themeAdFragment.isUnlockFinishShowing()) {
            val index = ThemeTabType.values().indexOfFirst { it.type == type }
            findViewById<TabLayout>(R.id.tabRalveTra).getTabAt(index)?.select()
            themeAdFragment.updateUnlockState(false)
            return
        }
        detailViewModel.isDownloadRequested = true
        detailViewModel.applyStates.forEach {
            when (it.type) {
                ThemeTabType.KEYBOARD.type -> keyboardViewModel.apply()
                ThemeTabType.WALLPAPER.type -> wallpaperViewModel.applyResource()
                ThemeTabType.COOL_FONT.type -> zalleRioViewModel.applyFont()
            }
        }
    }

    override fun onFindMore() = finishPage(false)

    class DetailPanel(private val view: View) {
        fun isVisible(): Boolean = view.visibility == View.VISIBLE

        fun hide() {
            view.visibility = View.GONE
        }
    }

    /** Closes the page; [byUser] tells a back click from a page closed for it. */
    fun finishPage(byUser: Boolean) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ralvetra_detail)
        val item = IntentExtras.getTypedExtra(intent, "item", RalveTraItem::class.java)
        detailViewModel.ralveTra = item
        if (item != null) {
            detailViewModel.themeType.value = ItemType.Detail(item)
            // The pack's parts, each locked and not applied until its page says otherwise.
            mapOf(
                ThemeTabType.KEYBOARD to item.themeContent,
                ThemeTabType.WALLPAPER to (item.wallContent ?: item.lockContent),
                ThemeTabType.COOL_FONT to item.fontContent,
            ).filterValues { it != null }.keys.forEach {
                detailViewModel.unlockStates.add(RalveTraUnlockState(it.type))
                detailViewModel.applyStates.add(RalveTraApplyState(it.type))
            }
        }
        val root = findViewById<View>(R.id.rootRalveTra)
        val loading = findViewById<View>(R.id.pbRalveTraLoading)
        detailViewModel.bgColor.observe(this) { root.setBackgroundColor(it) }
        detailViewModel.loading.observe(this) { loading.visibility = if (it) View.VISIBLE else View.GONE }
        // A failed picture download shows the error page; retry fetches the pictures again.
        val status = findViewById<StatusPageView>(R.id.statusRalveTra)
        status.setRetryListener {
            status.setErrorVisible(false)
            RalveTraResumeAction(this).invoke()
        }
        detailViewModel.failure.observe(this) { status.setErrorVisible(true) }
        detailViewModel.downloadDone.observe(this) { status.setErrorVisible(false) }
        // Applying every part: the unlock page's apply gives way to its bar; when all are applied, the try-out opens.
        detailViewModel.progress.observe(this) {
            val page = themeAdFragment.binding ?: return@observe
            page.tvApply.visibility = View.GONE
            page.applyProgressBar.root.visibility = View.VISIBLE
        }
        detailViewModel.allApplied.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                onDismiss()
                detailViewModel.isDownloadRequested = false
                keyboardViewModel.apply()
            }
        }

        // The pack's parts, one tab each, under the labels RalveTraTabListener tells apart.
        val tabs = findViewById<TabLayout>(R.id.tabRalveTra)
        tabs.addOnTabSelectedListener(RalveTraTabListener(this))
        listOf(R.string.keyboard, R.string.wallpaper, R.string.zallerio).forEach { label ->
            val tab = tabs.newTab().setCustomView(R.layout.layout_tab_text_view)
            tab.customView!!.findViewById<TextView>(R.id.tv_tab_content).setText(label)
            tabs.addTab(tab)
        }
        SuperDetailBanner.attachAd(findViewById(R.id.flRalveTraBanner), this)

        // The parts' pages, each under its part's type: a tap on a part's tab opens its page.
        val part = findViewById<View>(R.id.flRalveTraPart)
        detailFragment = DetailPanel(part)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flRalveTraPart, RalveTraKeyboardDetailFragment(), ThemeTabType.KEYBOARD.type)
                .add(R.id.flRalveTraPart, RalveTraZalleRioDetailFragment(), ThemeTabType.COOL_FONT.type)
                .add(R.id.flRalveTraPart, WallpaperDetailFragment(), ThemeTabType.WALLPAPER.type).commit()
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = openPart(ThemeTabType.values()[tab.position])

            override fun onTabReselected(tab: TabLayout.Tab) = openPart(ThemeTabType.values()[tab.position])

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            private fun openPart(type: ThemeTabType) {
                detailViewModel.selectResType(type)
                val page = supportFragmentManager.findFragmentByTag(type.type)
                part.visibility = if (page != null) View.VISIBLE else View.GONE
                val pages = supportFragmentManager.beginTransaction()
                supportFragmentManager.fragments.filter { it.id == R.id.flRalveTraPart }.forEach { if (it === page) pages.show(it) else pages.hide(it) }
                pages.commit()
            }
        })
        SuperUnlockRewarded.addListener(unlockListener)
        SuperUnlockRewarded.preload(this)
        keyboardViewModel.unlockRequest.observe(this) { request ->
            if (request.getContentIfNotHandled() != null) SuperUnlockRewarded.show(this)
        }

        val preview = findViewById<ImageView>(R.id.ivRalveTraPreview)
        Glide.with(preview).load(item?.thumbUrl).placeholder(R.color.bg_ralvetra_list_item)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    lifecycleScope.launch { ZalleRioBgLoader(resource, detailViewModel).load() }
                    return false
                }
            })
            .into(preview)
        findViewById<ImageView>(R.id.ivRalveTraBack).setOnClickListener(d_2(this, 17))
        RalveTraResumeAction(this).invoke()
    }

    override fun onDestroy() {
        SuperUnlockRewarded.removeListener(unlockListener)
        super.onDestroy()
    }

    companion object
}
