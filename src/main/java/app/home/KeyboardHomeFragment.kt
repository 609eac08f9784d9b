package app.home

import analytics.PageTracker
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.state.LoadState
import app.ui.binding.PreviewTabsBinding
import com.bralerix.plugin.view.KeyboardPreviewView
import com.bralerix.plugin.view.RippleTextView
import com.bralerix.ui.weiget.StatusPageView
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R
import pager.HomePagerAdapter

/**
 * Tab 0 of the main screen (the default home): the keyboard preview in a collapsing app bar, and
 * under it the keyboard-theme categories of [KeyboardHomeViewModel] in tabs, one page each.
 */
class KeyboardHomeFragment : BaseBindingDialog<PreviewTabsBinding>() {
    companion object {
        @JvmStatic
        fun getBinding(fragment: KeyboardHomeFragment): PreviewTabsBinding = fragment.binding!!
    }

    lateinit var homePagerAdapter: HomePagerAdapter

    /** A tab click: reports the tab and collapses the app bar (see SuperThemeTabConfigurator). */
    @JvmField
    val pendingAction = com.applovin.impl.a.a.b_2(this, 14)

    /** How far the app bar has scrolled; set by AppBarOffsetListener. */
    @JvmField
    var savedPosition = 0

    @JvmField
    var expandedBackground: Drawable? = null

    @JvmField
    var expandedColor = 0

    @JvmField
    var neonBackgroundColor = 0

    private val homeViewModel by viewModels<KeyboardHomeViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreviewTabsBinding {
        val view = inflater.inflate(R.layout.fragment_keyboard_home, container, false)
        return PreviewTabsBinding(
            view as androidx.coordinatorlayout.widget.CoordinatorLayout,
            view.findViewById<KeyboardPreviewView>(R.id.keyboardPreview),
            view.findViewById(R.id.appBar),
            view.findViewById(R.id.backImage),
            view.findViewById<RippleTextView>(R.id.rippleText),
            view.findViewById(R.id.actionImage),
            view.findViewById<StatusPageView>(R.id.statusPage),
            view.findViewById(R.id.imageOne),
            view.findViewById(R.id.imageTwo),
            view.findViewById(R.id.frameOne),
            view.findViewById(R.id.tabs),
            view.findViewById(R.id.frameTwo),
            view.findViewById(R.id.viewPager)
        )
    }

    /** Shows the first category again (the main screen's "more apps" entry); safe before the view exists. */
    override fun setupViews() {
        binding?.viewPager?.setCurrentItem(0)
    }

    override fun setupViews2() {
        val binding = getBinding(this)
        expandedBackground = binding.tabs.background
        expandedColor = ContextCompat.getColor(requireContext(), R.color.home_expanded_background)
        neonBackgroundColor = ContextCompat.getColor(requireContext(), R.color.home_neon_background)
        binding.actionImage.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 14))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        homePagerAdapter = HomePagerAdapter(this, HomeCategoryPageFactory)
        binding.viewPager.adapter = homePagerAdapter
        TabLayoutMediator(binding.tabs, binding.viewPager, SuperThemeTabConfigurator(this, resources)).attach()
        binding.tabs.addOnTabSelectedListener(SecondHomeTabSelectedListener(this))
    }

    override fun observeData() {
        val statusPage = getBinding(this).statusPage
        statusPage.setRetryListener { homeViewModel.fetchKeyboardHomeCategories() }
        homeViewModel.loadingStateData.observe(viewLifecycleOwner) {
            statusPage.setLoadingVisible(it == LoadState.LOADING)
            statusPage.setErrorVisible(it == LoadState.ERROR)
        }
        homeViewModel.categoriesData.observe(viewLifecycleOwner) {
            homePagerAdapter.setItems(it)
            reportCurrentPage()
        }
        homeViewModel.fetchKeyboardHomeCategories()
    }

    /** Loads the categories again, e.g. once the keyboard setup comes back with RESULT_OK. */
    fun refresh() {
        homeViewModel.fetchKeyboardHomeCategories()
    }

    fun reportCurrentPage() {
        val binding = binding ?: return
        // With no tabs the pages are not set yet, so there is no page name to report.
        if (binding.tabs.tabCount <= 0) {
            return
        }
        PageTracker.reportPage(this, "keyboard_page_" + homePagerAdapter.getPageName(binding.viewPager.currentItem))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            reportCurrentPage()
        }
    }
}
