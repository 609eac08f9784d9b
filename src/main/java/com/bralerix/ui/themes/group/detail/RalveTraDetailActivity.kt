package com.bralerix.ui.themes.group.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.applovin.impl.a.a.b.a.d_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.brirodex.RalveTraDetailViewModel
import app.brirodex.RalveTraResumeAction
import app.brirodex.RalveTraTabListener
import app.brirodex.ZalleRioBgLoader
import app.ads.RewardListener
import app.ralvetra.wallpaper.RalveTraWallpaperDetailViewModel
import app.ralvetra.wallpaper.WallpaperDetailFragment
import com.bralerix.data.model.pack.RalveTraItem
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
 */
class RalveTraDetailActivity : AppCompatActivity() {

    val detailViewModel by viewModels<RalveTraDetailViewModel>()
    val keyboardViewModel by viewModels<KeyboardViewModel>()
    val zalleRioViewModel by viewModels<ZalleRioDetailViewModel>()
    val wallpaperViewModel by viewModels<RalveTraWallpaperDetailViewModel>()

    /** The open part page: back hides it before it closes the page. */
    lateinit var detailFragment: DetailPanel

    /** The pack's rewarded ad: its reward unlocks the open part (the cool font's, the wallpapers or the keyboard's). */
    private val unlockListener = object : RewardListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            when (detailViewModel.selectedRes.value) {
                ThemeTabType.COOL_FONT -> zalleRioViewModel.onUnlocked()
                ThemeTabType.WALLPAPER -> wallpaperViewModel.unlock()
                else -> keyboardViewModel.onUnlocked(intent)
            }
        }
    }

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
