/*
 * Hosts the sticker store, a ViewPager2 whose pages come from TabFragmentFactory, with a TabLayout
 * kept in step by TabLayoutMediator. setupViews wires the adapter, the mediator and two tab
 * listeners: TabIconListener swaps icons and reports tab clicks, and JumpTabListener reports the
 * page view. Page views all go through logCustomizePage, which onResume, onHiddenChanged and
 * onVisibilityChanged also schedule. scrollToPosition maps an outside position to a tab and
 * switches the pager on the main handler.
 */
package sticker.store

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import analytics.PageTracker
import analytics.events.UnlockRewardEvent
import app.analytics.event.ApplyBaEvent
import app.analytics.event.FeedNabEvent
import app.ui.binding.FragmentStickerStoreBinding
import app.ui.binding.ToolbarLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.event.app.AppEventReporter
import tormeria.PendingPositionFragment

class StickerStoreFragment : PendingPositionFragment<FragmentStickerStoreBinding>() {
    /**
     * Written only by TabIconListener.onTabSelected, and read by that listener alone.
     */
    private var selectedTab = 0
    private var adapter: TabFragmentAdapter? = null
    @JvmField
    var tabTitles: StickerStorePagerAdapter? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * These tab positions match TabFragmentFactory (1 sticker, 2 text art, 3 sound, 4 text face)
     * and getTabIconRes, with position 0 the zallerio list. scrollToPosition and the click report
     * both use them.
     */
    private var stickerTabIndex = 1
    private var textArtTabIndex = 2
    private var soundTabIndex = 3
    private var textFaceTabIndex = 4

    /**
     * TabLayout calls onTabUnselected for the old tab before onTabSelected for the new one. So the
     * unselect pass resets every icon to normal, and the select pass then paints only the new
     * tab's selected icon.
     */
    inner class TabIconListener(private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedTab = tab.position
            // A tab without a custom view gets neither an icon change nor a click report.
            val customView = tabLayout.getTabAt(selectedTab)?.customView ?: return
            val tabIcon = customView.findViewById<ImageView>(R.id.tabIcon)
            val canAddIcons: Int = when (selectedTab) {
                0 -> R.drawable.ic_theme_tab_zallerio_selected
                1 -> R.drawable.ic_theme_tab_sticker_selected
                2 -> R.drawable.ic_theme_tab_textart_selected
                3 -> R.drawable.ic_theme_tab_sound_selected
                else -> R.drawable.ic_theme_tab_textface_selected
            }
            tabIcon.setImageResource(canAddIcons)
            // Position 1 maps to "sticker" and 0 to "zallerio". Any position past 4 maps to "", so
            // the check below reports nothing for it.
            val type = when (selectedTab) {
                stickerTabIndex -> "sticker"
                0 -> "zallerio"
                textArtTabIndex -> "textart"
                soundTabIndex -> "sound"
                textFaceTabIndex -> "textface"
                else -> ""
            }

            if (!TextUtils.isEmpty(type)) {
                AppEventReporter.report(
                    "sticker_tab",
                    type,
                    "click",
                    null
                )
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Resets every tab, not only the one losing selection, so no stale selected icon
            // survives.
            for (i in 0 until tabLayout.tabCount) {
                val customView = tabLayout.getTabAt(i)?.customView ?: continue
                customView.findViewById<ImageView>(R.id.tabIcon).setImageResource(getTabIconRes(i))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun setupViews() {
        val source = arguments?.getString("key_source")

        binding!!.toolbarLayout.appMore.setOnClickListener(com.applovin.impl.adview.activity.b.h_2(this, 12))
        adapter = TabFragmentAdapter(this, TabFragmentFactory)
        // The adapter must be set before TabLayoutMediator.attach, which throws on a ViewPager2
        // without an adapter. The mediator then builds one tab per page.
        binding!!.viewPager2.adapter = adapter
        tabTitles = StickerStorePagerAdapter(resources.getStringArray(R.array.sticker_store_tabs).toList())
        // TabConfigurator's case 0 gives each tab its title and icon.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager2, TabConfigurator(this, 0)).attach()
        binding!!.tabLayout.addOnTabSelectedListener(TabIconListener(binding!!.tabLayout))
        binding!!.tabLayout.addOnTabSelectedListener(JumpTabListener(this))
    }

    /**
     * Checks views in a fixed order: tabContainer, tabLayout, toolbarLayout, then app_more and
     * toolbar_title inside the toolbar, then viewPager2. missingId follows the check in progress,
     * so the exception names the first absent view. For example, a layout lacking tabLayout fails
     * with tabLayout's resource name.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerStoreBinding {
        val view = inflater.inflate(R.layout.fragment_sticker_store, container, false)
        // Throws ClassCastException unless the layout root is a LinearLayout. Likewise, the
        // toolbar root must be a RelativeLayout.
        val root = view as LinearLayout
        var missingId = R.id.tabContainer
        val tabContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.tabContainer)
        if (tabContainer != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            if (tabLayout != null) {
                missingId = R.id.toolbarLayout
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
                if (toolbarView != null) {
                    var toolbarMissingId = R.id.app_more
                    val appMore = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.app_more)
                    if (appMore != null) {
                        toolbarMissingId = R.id.toolbar_title
                        // toolbar_title must exist but is not kept in ToolbarLayoutBinding.
                        if (ViewBindings.findChildViewById<TextView>(toolbarView, R.id.toolbar_title) != null) {
                            val toolbarLayout = ToolbarLayoutBinding(toolbarView as RelativeLayout, appMore)
                            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager2)
                            if (viewPager2 != null) {
                                return FragmentStickerStoreBinding(root, tabContainer, tabLayout, toolbarLayout, viewPager2)
                            }
                            val resourceName = view.resources.getResourceName(R.id.viewPager2)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                    val resourceName = toolbarView.resources.getResourceName(toolbarMissingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Maps outside positions to tabs: 2 goes to text art (2), 3 to text face (4), 4 to sound (3)
     * and 5 to sticker (1). Every other position, 0, 1 and negatives included, selects tab 0.
     */
    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        when (position) {
            2 -> selectTabDelayed(textArtTabIndex)
            3 -> selectTabDelayed(textFaceTabIndex)
            4 -> selectTabDelayed(soundTabIndex)
            5 -> selectTabDelayed(stickerTabIndex)
            else -> selectTabDelayed(0)
        }
    }

    /**
     * Returns null when the view or adapter is gone, or when the selected position is outside the
     * adapter. With no selection the position is -1. Position 0 falls through to "Cool Font".
     */
    fun getCurrentTabName(): String? {
        val binding = binding ?: return null
        val adapter = adapter ?: return null
        val tabLayout = binding.tabLayout
        val position = tabLayout.selectedTabPosition
        if (position < 0 || position >= adapter.itemCount) return null
        return when (position) {
            1 -> "Sticker"
            2 -> "Textart"
            3 -> "Sound"
            4 -> "Text Face"
            else -> "Cool Font"
        }
    }

    /**
     * Reports only while resumed and once tabs exist; for example, with tab 1 selected it reports
     * "customize_page_Sticker". A null tab name yields just "customize_page_". Removing the entry
     * type afterwards lets JumpTabListener report later selections.
     */
    fun logCustomizePage() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val binding = binding ?: return
        if (binding.tabLayout.tabCount > 0) {
            val tabName = getCurrentTabName()
            PageTracker.reportPage(this, "customize_page_" + (tabName ?: ""))
            arguments?.remove("extra_home_list_entry_type")
        }
    }

    /**
     * The store's pages load themselves; reloading the store reports the page it shows again,
     * with the entry type that was just put in its arguments.
     */
    fun reloadList() = logCustomizePage()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Deferred by 50 ms, as in onResume.
            postDelayed({ logCustomizePage() }, 50L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Deferred rather than called directly, because the fragment's lifecycle reaches RESUMED
        // only after onResume returns. Called here, logCustomizePage's state check would stop it.
        postDelayed({ logCustomizePage() }, 50L)
        // Each preload is skipped when the fragment has no activity.
        activity?.let { FeedNabEvent.preload(it) }
        activity?.let { ApplyBaEvent.preload(it) }
        activity?.let { UnlockRewardEvent.preload(it) }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            // Even with a 0 ms delay, the report runs after this call returns.
            postDelayed({ logCustomizePage() }, 0L)
        }
    }

    override fun getScreenName() = "sticker2_store_in_navigation_activity"

    private fun selectTabDelayed(tabPosition: Int) {
        // The pager change waits until current work ends. Setting currentItem makes the mediator
        // select the matching tab, which fires the tab listeners. If the view is gone by then,
        // nothing happens.
        handler.post { binding?.viewPager2?.currentItem = tabPosition }
    }
    
    // 标签图标配置策略
    companion object {
        /**
         * Gives the normal icon for each position. Every position past 3 uses the text face icon,
         * the same fallback as the selected icons.
         */
        fun getTabIconRes(position: Int) : Int {
            return when (position) {
                0 -> R.drawable.ic_theme_tab_zallerio_normal
                1 -> R.drawable.ic_theme_tab_sticker_normal
                2 -> R.drawable.ic_theme_tab_textart_normal
                3 -> R.drawable.ic_theme_tab_sound_normal
                else -> R.drawable.ic_theme_tab_textface_normal
            }
        }
    }
}
