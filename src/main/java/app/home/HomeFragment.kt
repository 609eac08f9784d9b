/*
 * Shows keyboard home categories as a tabbed ViewPager2 and reflects their loading state and a
 * partner entry image. createBinding resolves every required child view, setupViews2 wires the
 * adapter, the page callback and the tab mediator, and observeData pushes view-model data into
 * them. Loading state switches the status view's indicators, a new category list replaces the
 * adapter's items and reports the visible page, and a creative with an image source shows a
 * clickable image. pagerAdapter is lateinit and only set in setupViews2, so categoriesData must
 * not emit before setupViews2 has run.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.ui.binding.HomePageBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.partner.AppLuckEntryCreative
import com.bralerix.ui.weiget.StatusPageView
import pager.HomePagerAdapter
import app.functional.Countable
import app.state.LoadState
import app.util.whenReady
import app.partner.AppLuckViewModel
import analytics.events.DetailEnterEvent
import analytics.events.DetailNaEvent
import analytics.events.DetailNabEvent
import analytics.PageTracker
import app.tabs.TabTextSizeListener
import app.tabs.TabTextSizes

class HomeFragment : BaseBindingDialog<HomePageBinding>(), Countable {
    companion object {
        @JvmStatic
        fun getBinding(e: HomeFragment): HomePageBinding {
            return e.binding as HomePageBinding
        }
    }
    lateinit var pagerAdapter: HomePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Starts at 0, is updated by pageChangeCallback and is what count() returns.
     */
    var currentPage : Int = 0
    @JvmField
    val clickHandler = com.applovin.impl.a.a.b_2(this, 13)

    private val pageChangeCallback: OnPageChangeCallback = object :
        OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
        }
    }

    /**
     * Created on first use and then reused, so the categories observer's remove call detaches the
     * same instance it added before.
     */
    private val tabSelectedListener by lazy { HomeTabSelectedListener(this) }

    private val homeViewModel by viewModels<KeyboardHomeViewModel>()
    val partnerViewModel by viewModels<AppLuckViewModel> {
        AppLuckViewModel.PartnerLuckViewModelFactory(1)
    }

    /**
     * Returns the selected page index, for example 2 once the third tab is selected.
     */
    override fun count(): Int {
       return currentPage
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): HomePageBinding {
        // Inflated without attaching to group; the caller attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_keyboard_home2, group, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.app_more
        // Each lookup sets missingId first, so if one returns null the exception names that view;
        // a layout without tabLayout reports tabLayout's resource name.
        val appMore = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.app_more)
        if (appMore != null) {
            missingId = R.id.categoryStatusView
            val categoryStatusView = ViewBindings.findChildViewById<StatusPageView>(view, R.id.categoryStatusView)
            if (categoryStatusView != null) {
                missingId = R.id.ivPartnerEntry
                val ivPartnerEntry = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPartnerEntry)
                if (ivPartnerEntry != null) {
                    missingId = R.id.tabLayout
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                    if (tabLayout != null) {
                        missingId = R.id.toolBar
                        val toolBar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolBar)
                        if (toolBar != null) {
                            missingId = R.id.viewPager2
                            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager2)
                            if (viewPager2 != null) {
                                // The root must be a ConstraintLayout, or this cast throws.
                                return HomePageBinding(
                                    view as ConstraintLayout,
                                    appMore,
                                    categoryStatusView,
                                    ivPartnerEntry,
                                    tabLayout,
                                    toolBar,
                                    viewPager2
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeData() {
        // Retry only asks for the categories again; the loading state observer below then updates
        // the indicators.
        getBinding(this).categoryStatusView.setRetryListener {
            homeViewModel.fetchKeyboardHomeCategories()
        }
        // Both indicators are cleared first, so LOADING shows only the loading view, ERROR shows
        // only the error view, and any other state shows neither.
        homeViewModel.loadingStateData.observe(this) {
            getBinding(this).categoryStatusView.setErrorVisible(false)
            getBinding(this).categoryStatusView.setLoadingVisible(false)
            when (it) {
                LoadState.LOADING -> {
                    getBinding(this).categoryStatusView.setLoadingVisible(true)
                }
                LoadState.ERROR -> {
                    getBinding(this).categoryStatusView.setErrorVisible(true)
                }
                else -> {}
            }
        }
        homeViewModel.categoriesData.observe(this) {
            pagerAdapter.setItems(it)
            // reportCurrentPage does nothing while the tab layout still has no tabs.
            reportCurrentPage()
            // This runs on every categoriesData emission; the one listener is removed before it is added again.
            getBinding(this).tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            getBinding(this).tabLayout.addOnTabSelectedListener(tabSelectedListener)

        }

        // Starts the first load once the observers above are attached; later loads come from the
        // retry listener.
        homeViewModel.fetchKeyboardHomeCategories()

        partnerViewModel.entryData.observe(viewLifecycleOwner) {
            val creative: AppLuckEntryCreative? = it.creative
            // The image is loaded and shown only when both the creative and its src are non-null;
            // otherwise the view is left unchanged.
            if (creative != null) {
                creative.src?.let { it1 ->
                    Glide.with(this).load(it1)
                        .into(getBinding(this).ivPartnerEntry)
                    getBinding(this).ivPartnerEntry.isVisible = true
                    getBinding(this).ivPartnerEntry.setOnClickListener(
                        com.applovin.impl.mediation.debugger.ui.a.m_2(this, 14)
                    )
                }
            }
        }
        partnerViewModel.fetchAppLuckEntry()
    }

    override fun setupViews2() {
        getBinding(this).appMore.setOnClickListener(
            com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 13)
        )
        // This must run before the categories observer fires, because that observer calls setItems
        // on this adapter.
        pagerAdapter = HomePagerAdapter(this, HomeTabFragmentFactory)
        getBinding(this).viewPager2.adapter = pagerAdapter
        // Keeps currentPage in step with swipes and tab taps.
        getBinding(this).viewPager2.registerOnPageChangeCallback(pageChangeCallback)

        // HomeTabConfigurator sets up each tab that the mediator creates for an adapter page.
        tabLayoutMediator = TabLayoutMediator(
            getBinding(this).tabLayout,
            getBinding(this).viewPager2,
            HomeTabConfigurator(this)
        )
        val tabLayout = getBinding(this).tabLayout
        val textSizes = TabTextSizes.defaultSizes
        // This text size listener stays for the view's lifetime, while tabSelectedListener is
        // added only once categories arrive.
        getBinding(this).tabLayout.addOnTabSelectedListener(
            TabTextSizeListener(tabLayout, textSizes)
        )
        // Attaching comes last because TabLayoutMediator needs the ViewPager2 adapter to be set
        // already.
        tabLayoutMediator.attach()
    }

    override fun setupViews() {
        (binding as? HomePageBinding)?.let {
            // whenReady defers the reset to the first page, and binding is read again inside
            // because it may have changed by then.
            it.whenReady {
                (binding as? HomePageBinding)?.viewPager2?.setCurrentItem(
                    0,
                )
            }
        }
    }

    fun reportCurrentPage() {
        // Returns quietly when there is no binding or no tab yet; otherwise the page with index 1
        // is reported as "keyboard_page_" plus the adapter's name for position 1.
        val binding = binding as? HomePageBinding ?: return
        if (binding.tabLayout.tabCount <= 0) {
            return
        }
        PageTracker.reportPage(this, "keyboard_page_" + pagerAdapter.getPageName(binding.viewPager2.currentItem))
    }

    override fun onResume() {
        super.onResume()
        // The preloads are skipped when the fragment is not attached to an activity.
        val activity = activity ?: return
        DetailEnterEvent.preload(activity)
        DetailNaEvent.preload(activity)
        DetailNabEvent.preload(activity)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Only a change to visible reports the page; hiding reports nothing.
        if (visible) {
            reportCurrentPage()
        }
    }
}
