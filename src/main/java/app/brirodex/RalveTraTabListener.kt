/*
 * Handles tab selection on the detail screen. It maps the selected tab's label to a theme tab
 * type, stores that type on the view model, and reports a subpage show event when both an intent
 * and a pack exist. After the first load, each selection adds to a shared banner counter, and the
 * banner refreshes on every second change until three refreshes have happened. Unselect and
 * reselect are ignored.
 */
package app.brirodex

import android.util.Log
import android.widget.TextView
import logging.DebugSettings
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import sr.PackPartEvents
import telmelia.LogTabChangedSize
import telmelia.SuperDetailBanner
import track.EventTracker
import track.ThemeTabType
import track.TrackUtils

class RalveTraTabListener(
    private val activity: RalveTraDetailActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val text = tab?.customView?.findViewById<TextView>(R.id.tv_tab_content)?.text
        // Labels are compared with localized strings, and an unmatched or missing label falls back
        // to KEYBOARD.
        val tabType = when (text) {
            activity.getString(R.string.keyboard) -> ThemeTabType.KEYBOARD
            activity.getString(R.string.wallpaper) -> ThemeTabType.WALLPAPER
            activity.getString(R.string.zallerio) -> ThemeTabType.COOL_FONT
            else -> ThemeTabType.KEYBOARD
        }
        activity.detailViewModel.selectedType = tabType.type
        val intent = activity.intent
        val pack = activity.detailViewModel.ralveTra
        if (intent != null && pack != null) {
            val trackSpec = PackPartEvents.partSpec(tabType, pack)
            TrackUtils.appendIntentExtras(trackSpec, intent)
            EventTracker.report("rs_detail_subpage", "show", trackSpec)
        }

        // The first selection only records the type and the event. It neither counts nor refreshes
        // the banner, and clearing the flag lets later selections do so.
        if (activity.detailViewModel.isFirstLoad) {
            activity.detailViewModel.isFirstLoad = false
            return
        }

        // 超级大图
        val ad = SuperDetailBanner
        // The counters live on the shared SuperDetailBanner object, so the cap of three refreshes
        // holds across listener instances. Once it is reached, changeSize stops growing.
        if (SuperDetailBanner.refreshCount >= 3) {
            if (DebugSettings.isLogEnabled) {
                Log.d(DebugSettings.logTag, "SuperThemeBannerAd-> onTabChanged: out limit")
            }
            return
        }
        SuperDetailBanner.changeSize++
        val shouldRefresh = SuperDetailBanner.changeSize > 0 && SuperDetailBanner.changeSize % 2 == 0
        val msg = LogTabChangedSize(shouldRefresh)
        if (DebugSettings.isLogEnabled) {
            Log.i(DebugSettings.logTag, msg())
        }
        if (shouldRefresh) {
            SuperDetailBanner.refreshCount++
            ad.refresh()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
