/*
 * Shows one theme category as a two-column grid fed by its own ThemeList2HotViewModel. setupViews2
 * reads the "request_api_key" and "tab_name" arguments, gives the key to the adapter and the view
 * model as its category, and starts the first load. observeData then binds the view model's
 * LiveData to the list and the status view. It also installs the adapter's host, which routes
 * card, banner, "more" and DIY clicks, and onDestroyView clears that host again. tabName is shared
 * by the detail intent, the tryout page name and every analytics event, so it must be read before
 * any of these run.
 */
package app.home

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.HomePageBinding
import app.ui.binding.ThemeListBinding
import app.theme.adapter.ThemeHomeAdapter
import app.diy.CreateThemeClickListener
import banner.BannerUtils
import base.BaseBindingFragment
import setup.BundleUtils
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.facebook.appevents.AppScreens
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.createItemIntent
import com.bralerix.ui.themes.detail.prefetchPackage
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import app.cache.RemoteConfig
import viewholder.BannerListener
import launcher.LauncherUtils
import app.functional.Countable
import tormeria.LayoutProvider
import common.HomeEntryType
import track.TrackEvents
import track.TrackUtils
import utils.ActivityUtils

class ThemeTabFragment : BaseBindingFragment<ThemeListBinding>() {
    companion object {
    }

    /**
     * viewModels() scopes the view model to this fragment, so each category page keeps its own
     * list state; its category has to be set before loadInitial, which setupViews2 does.
     */
    val viewModel by viewModels<ThemeList2HotViewModel>()

    /**
     * Stays empty until setupViews2 runs, and also when the "tab_name" argument is missing; events
     * sent before then carry an empty tab.
     */
    private var tabName = ""
    val adapter = ThemeHomeAdapter()

    /**
     * Opens the theme's detail page with the "more_apps" source. CLEAR_TOP removes the activities
     * above a detail page already in the task rather than stacking another on top. It then logs
     * card_click with the title (empty when null), an empty key and the tab.
     */
    private fun openThemeDetail(item: ThemePageItem) {
        val themeItem = item.pageItem
        val intent =
            createItemIntent(
                requireActivity(),
                themeItem.toItem(),
                tabName,
                "more_apps",
                0,
                ""
            )
        intent.putExtra("page_name", "keyboard_page_$tabName")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        requireActivity().startActivity(intent)
        Analytics.logEvent(
            requireActivity(),
            "keyboard_page",
            "card_click",
            TrackUtils.createExtra(requireContext()).apply {
                append("name", themeItem.title ?: "")
                append("key", "")
                append("tab", tabName)
            }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThemeListBinding {
        return ThemeListBinding.inflate(inflater, container)
    }

    /**
     * Throws when there is no view, so it is only usable between createBinding and onDestroyView;
     * that is why every observer below is tied to viewLifecycleOwner.
     */
    private val binding
        get() = viewBinding!! as ThemeListBinding

    override fun observeData() {
        // While loading the list is hidden and the spinner shown, and the reverse once loading
        // ends.
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            binding.recyclerList.isVisible = !it
            binding.statusView.setLoadingVisible(it)
        }

        viewModel.loadMoreStateLive.observe(viewLifecycleOwner) {
            adapter.setLoadingVisible(it.peekContent())
        }

        // The error view follows emptyLive; the retry listener below sets it back to false before
        // loading again.
        viewModel.emptyLive.observe(viewLifecycleOwner) {
            binding.statusView.setErrorVisible(it)
        }

        viewModel.itemsLive.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        adapter.itemClickListener = { item ->
            openThemeDetail(item)
        }

        // Handles the adapter's banner, theme, "more" and DIY clicks; it is cleared in
        // onDestroyView so the adapter stops calling into a page whose view is gone.
        adapter.themeHost = object : BannerListener {

            // Does nothing at all, not even the click report, unless the parent is HomeFragment.
            override fun onBannerClick(item: HomeBannerItem) {
                (parentFragment as? HomeFragment)?.let { home ->
                    if (item.type == "keyboard") {
                        // Takes the last category whose title equals the banner's pageName; with
                        // titles [Hot, Cute, Hot] and "Hot" this is 2, and with no match it is -1
                        // and the pager stays where it is.
                        val index =
                            home.pagerAdapter.categories.indexOfLast { it.title == item.pageName }
                        if (index >= 0) {
                            (home.viewBinding!! as HomePageBinding).viewPager2.setCurrentItem(index)
                        }
                    } else {
                        (home.activity as? MainActivity)?.run {
                            // Types from cool_font to sticker open main tab 2 and scroll the
                            // sticker store to rows 1 to 5, and wallpaper opens tab 1 at the
                            // banner's title. Any other type moves nothing but is still reported
                            // below.
                            when (item.type) {
                                "cool_font" -> {
                                    selectTab(2, true)
                                    stickerStoreFragment.scrollToPosition(1)
                                }

                                "textart" -> {
                                    selectTab(2, true)
                                    stickerStoreFragment.scrollToPosition(2)
                                }

                                "textface" -> {
                                    selectTab(2, true)
                                    stickerStoreFragment.scrollToPosition(3)
                                }

                                "sound" -> {
                                    selectTab(2, true)
                                    stickerStoreFragment.scrollToPosition(4)
                                }

                                "sticker" -> {
                                    selectTab(2, true)
                                    stickerStoreFragment.scrollToPosition(5)
                                }

                                "wallpaper" -> {
                                    selectTab(1, true)
                                    wallpaperFragment.scrollToTitle(item.pageName)
                                }
                            }
                        }
                    }
                    // The report and the HOME_SLIDE entry-type extra follow every banner type; the
                    // extra is written only when the home fragment still has an activity.
                    val intent = home.activity?.intent
                    val extra = TrackUtils.createExtra(App.getContext())
                    TrackUtils.appendSpec(
                        extra,
                        TrackSpec().apply {
                            // An empty type is reported as "0".
                            setType(item.type.ifEmpty { "0" })
                            setTitle(item.title)
                        }
                    )
                    intent?.putExtra(
                        "extra_home_list_entry_type",
                        HomeEntryType.HOME_SLIDE
                    )
                    TrackEvents.report("interval_banner", "click", extra)
                }
            }

            override fun onThemeClick(item: ThemePageItem) {
                openThemeDetail(item)
            }

            // When the keyboard still needs setting up, the apply flow waits for the setup result
            // in handleSetupResult; otherwise it starts at once. preview_click is logged in both
            // cases.
            override fun onMoreClick() {
                val context = requireActivity()
                if (ActivityUtils.needsKeyboardSetup(context)) {
                    LauncherUtils.launch(
                        setupLauncher,
                        SetupKeyboardActivity.newIntent(
                            context,
                            BundleUtils.createBundle("keyboard", "keyboard")
                        )
                    )
                } else {
                    startThemeApply()
                }
                Analytics.logEvent(
                    this@ThemeTabFragment.context,
                    "keyboard_page",
                    "preview_click",
                    TrackUtils.createExtra(
                        requireContext()
                    )
                )
            }

            override fun onApplyClick() {
                // The DIY card opens the maker with source "Home" and logs diy_foryou.
                CreateThemeClickListener().onClick(requireView())
            }

            override fun getLifecycleOwner(): LifecycleOwner {
                return viewLifecycleOwner
            }
        }

        // Hides the error first, so the reload starts from a clean status view.
        binding.statusView.setRetryListener {
            viewModel.apply {
                emptyLive.value = false
                loadInitial()
            }
        }

        // Reports to the adapter whether the native ad can count as shown: true when the cover
        // hides and false when it shows. A hidden page ignores both calls.
        AdCoverManager.register(viewLifecycleOwner, object : AdCoverManager.Listener {
            override fun onCoverHidden() {
                if (!isHidden) {
                    adapter.setNativeAdHasShow(true)
                }
            }

            override fun onCoverShown() {
                if (!isHidden) {
                    adapter.setNativeAdHasShow(false)
                }
            }
        })
    }

    /**
     * Registered as a property initializer because AndroidX requires result callbacks to be
     * registered before the fragment is created.
     */
    private val setupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it.handleSetupResult() }

    override fun setupViews2() {
        // Missing arguments become empty strings; the same key feeds both the adapter's request
        // info and the view model's category.
        val requestApiKey = arguments?.getString("request_api_key") ?: ""
        tabName = arguments?.getString("tab_name") ?: ""
        adapter.setRequestInfo(requestApiKey)
        with(viewModel) {
            category = requestApiKey
            loadInitial()
        }
        // Two columns; ThemeSpanSizeLookup receives this fragment and decides how many columns
        // each position spans.
        val mLayoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        binding.recyclerList.apply {
            layoutManager = mLayoutManager
            adapter = this@ThemeTabFragment.adapter
        }.also {
            (it.layoutManager as? GridLayoutManager)?.apply {
                spanCount = 2
                spanSizeLookup = ThemeSpanSizeLookup(this@ThemeTabFragment)
            }
        }

        // Scrolling calls back into this fragment through ThemeListScrollListener.
        binding.recyclerList.addOnScrollListener(ThemeListScrollListener(this))
    }

    /** The keyboard setup came back: once it is done, the apply flow goes on. */
    private fun ActivityResult.handleSetupResult() {
        // Only a finished setup goes on; a cancelled one leaves the page as it was.
        if (resultCode == Activity.RESULT_OK) {
            startThemeApply()
        }
    }

    private fun startThemeApply() {
        val context: Context = activity ?: return
        // The remote value "1" opens the result-message screen. Any other value, including an
        // unset one, prefetches this app's own package and opens the tryout keyboard tagged with
        // the tab's page name.
        val plan = RemoteConfig.getString("app_theme_apply_plan")
        if (plan == "1") {
            AppScreens.start(this, ThemeDetailActivity.RequestResultMessage.newIntent(context))
        } else {
            val packageName = context.packageName ?: return
            prefetchPackage(packageName)
            AppScreens.start(
                this,
                TryoutKeyboardActivity.newIntent(
                    context,
                    packageName, "keyboard", TrackSpec().apply {
                        setPageName("keyboard_page_$tabName")
                    }
                )
            )
        }
    }

    /** Runs the head banner only while the list's first row is visible. */
    fun reportVisibleItems(recyclerView: RecyclerView) {
        androidx.browser.trusted.d_2(recyclerView, this, 20).run()
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter drops its host while the view lifecycle owner it
        // returns is still current.
        adapter.themeHost = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the page counts as another tab_show.
        Analytics.logEvent(
            requireActivity(),
            "keyboard_page",
            "tab_show",
            TrackUtils.createExtra(requireContext()).apply {
                append("tab", tabName)
            }
        )
    }

    /**
     * Resumes the head banner only when the activity is a LayoutProvider whose layout id is 0 and
     * the parent Countable counts 0. The first visible call only marks the holder selected; later
     * ones report the banner's current position, mapped through getRealPosition, if the banner can
     * start.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            (activity as? LayoutProvider)?.let { lp ->
                (parentFragment as? Countable)?.let { countable ->
                    if (lp.getLayoutResId() == 0 && countable.count() == 0) {
                        // Members below resolve on the top holder, not on this fragment
                        adapter.themeTopHolder?.apply {
                            binding.tracker.resume()
                            if (selected) {
                                if (binding.bannerView.canStart) {
                                    // A negative current item means no banner page, so nothing is
                                    // reported.
                                    binding.bannerView.currentItem.takeIf { it >= 0 }?.let { cur ->
                                        adapter.run {
                                            trackPosition(
                                                BannerUtils.getRealPosition(
                                                    mode == 2,
                                                    cur,
                                                    realCount()
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                selected = true
                            }
                            onVisibilityChanged(true)
                        }
                    }
                }
            }
        } else {
            // Hiding always pauses the tracker and tells the holder, with none of the checks the
            // visible path makes.
            adapter.themeTopHolder?.apply {
                binding.tracker.pause()
                onVisibilityChanged(false)
            }
        }
    }
}
