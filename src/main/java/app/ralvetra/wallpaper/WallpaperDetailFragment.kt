/*
 * Shows one wallpaper from a theme pack and drives its lock, download and apply flow through two
 * view models shared with the host activity. createBinding finds each required view up front, and
 * getBinding casts the result, so view-touching code runs only after that step. initViews gives
 * the wallpaper view model the pack's current item, starts its download and settles the lock
 * status. observeViewModel then turns that model's LiveData into visible controls, list contents,
 * tracking reports and live wallpaper chooser launches. The pack view model hears back through
 * markUnlocked and markApplied, and its selectedRes can force the wallpaper status back to locked.
 */
package app.ralvetra.wallpaper

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import listener.ClickListener
import utils.EventObserver
import app.ui.binding.ProgressBarBinding
import app.ui.binding.WallpaperDetailBinding
import app.permission.PermissionHelper
import app.brirodex.RalveTraDetailViewModel
import track.ThemeTabType
import track.TrackUtils.addLock
import utils.ViewUtils
import decoration.SpacingItemDecoration
import com.common.widgets.HorizontalRecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.weiget.CenterTextLayout
import com.bralerix.ui.weiget.StatusPageView
import com.wallo.gwp.GravityWallpaperService
import com.wallo.videowallpaper.VideoWallpaperService
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import sr.PackPartEvents

class WallpaperDetailFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Scoped by activityViewModels to the host activity, so both models are the same instances
     * that other fragments of that activity see.
     */
    private val wallpaperViewModel: RalveTraWallpaperDetailViewModel by activityViewModels()
    private val packViewModel: RalveTraDetailViewModel by activityViewModels()
    /**
     * Its type is compared with the pack's selected resource and passed to markUnlocked and
     * markApplied, tying reports to the wallpaper tab.
     */
    private val wallpaperType: ThemeTabType = ThemeTabType.WALLPAPER

    private val wallpaperAdapter = WallpaperAdapter()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; startLiveWallpaper launches through it.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onResult(result)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_theme_pack_wallpaper_detail, container, false)
        // id always holds the view being looked up, so a failed lookup names the first missing
        // view; for example, if btnApply is found but btnUnlock is not, the exception reports
        // btnUnlock.
        var id = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnApply)
        if (btnApply != null) {
            id = R.id.btnUnlock
            val btnUnlock = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.btnUnlock)
            if (btnUnlock != null) {
                id = R.id.contentGroup
                val contentGroup = ViewBindings.findChildViewById<Group>(view, R.id.contentGroup)
                if (contentGroup != null) {
                    id = R.id.flControl
                    val flControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flControl)
                    if (flControl != null) {
                        id = R.id.progressBar
                        val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                        if (progressView != null) {
                            // The progress bar is an included layout, so it gets its own binding,
                            // reached later through progressBar.root and progressBar.title.
                            val progressBar = ProgressBarBinding.bind(progressView)
                            id = R.id.rvWallpaper
                            val rvWallpaper =
                                ViewBindings.findChildViewById<HorizontalRecyclerView>(view, R.id.rvWallpaper)
                            if (rvWallpaper != null) {
                                id = R.id.statusView
                                val statusView =
                                    ViewBindings.findChildViewById<StatusPageView>(view, R.id.statusView)
                                if (statusView != null) {
                                    // The root view must be a ConstraintLayout, or this cast
                                    // throws.
                                    return WallpaperDetailBinding(
                                        view as ConstraintLayout, btnApply, btnUnlock, contentGroup,
                                        flControl, progressBar, rvWallpaper, statusView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Valid only while the binding created by createBinding exists; any other binding type throws
     * ClassCastException.
     */
    fun getBinding(): WallpaperDetailBinding {
        return binding as WallpaperDetailBinding
    }

    override fun observeViewModel() {
        // Loading and error states are observed with the fragment as owner, while the list, status
        // and result observers use viewLifecycleOwner.
        getWallpaperViewModel().loadingLiveData.observe(this, Observer { show ->
            getBinding().statusView.setLoadingVisible(show)
        })

        getWallpaperViewModel().noWallpaperLiveData.observe(this, Observer { show ->
            getBinding().statusView.setErrorVisible(show)
        })

        getWallpaperViewModel().wallpapersLiveData.observe(viewLifecycleOwner, Observer { posters ->
            val binding = getBinding()
            binding.contentGroup.visibility = View.VISIBLE
            // An empty list still shows the content group but leaves the adapter's previous items
            // in place.
            if (posters.isNotEmpty()) {
                // 使用 Adapter 填充数据
                wallpaperAdapter.items.clear()
                wallpaperAdapter.items.addAll(posters)
                wallpaperAdapter.notifyDataSetChanged()
            }
        })

        getWallpaperViewModel().statusLiveData.observe(viewLifecycleOwner, Observer { status ->
            val binding = getBinding()
            // All three controls are hidden first so each status shows at most one of them.
            ViewUtils.hide(binding.btnUnlock)
            ViewUtils.hide(binding.progressBar.root)
            ViewUtils.hide(binding.btnApply)

            // Status 1 shows unlock, 2 shows loading text, 3 shows apply and closes any pack
            // progress, 8 shows downloading text, and any other value shows apply.
            when (status) {
                1 -> ViewUtils.show(binding.btnUnlock)
                2 -> {
                    ViewUtils.show(binding.progressBar.root)
                    binding.progressBar.title.text = getString(R.string.loading)
                }
                3 -> {
                    ViewUtils.show(binding.btnApply)
                    if (getPackViewModel().isProgressVisible()) {
                        getPackViewModel().hideProgress()
                    }
                }
                8 -> {
                    ViewUtils.show(binding.progressBar.root)
                    binding.progressBar.title.text = getString(R.string.keyboards_downloading)
                }
                else -> ViewUtils.show(binding.btnApply)
            }

            // Report this tab to the pack view model unless the wallpaper is still locked or loading
            val current = getWallpaperViewModel().status.value
            // Any non-null status other than 1 or 2 counts as unlocked; for example, status 3 or 8
            // calls markUnlocked with the wallpaper tab type.
            if (current != null && current != 1 && current != 2) {
                getPackViewModel().markUnlocked(wallpaperType.type)
            }
        })

        getWallpaperViewModel().resultLiveData.observe(viewLifecycleOwner, EventObserver {
            // The apply follow-up runs inside the permission helper's callback, and only while the
            // fragment is still attached to a context.
            PermissionHelper.request(this) {
                if (context != null) {
                    val intent = activity?.intent
                    val item = getWallpaperViewModel().ralveTraItem

                    // Tracking needs both the item and the activity intent; when either is null,
                    // tracking is skipped but the applied or result step below still runs.
                    if (item != null && intent != null) {
                        val vm = getWallpaperViewModel()
                        val trackSpec = PackPartEvents.partSpec(vm.packType, item)
                        // An item without a lock is tracked as Lock.VIDEO.
                        val lock = item.lock ?: Lock.VIDEO
                        addLock(trackSpec, lock)
                        PackPartEvents.putApplySpec(intent, trackSpec)

                        // In lockScreenMode, the view model first adds its extras to the spec and
                        // a reward success is reported; otherwise a plain apply success is
                        // reported.
                        if (vm.lockScreenMode) {
                            vm.addTrackExtras(trackSpec)
                            PackPartEvents.reportApplyRewardSuccess(intent, trackSpec)
                        } else {
                            PackPartEvents.reportApplySuccess(intent, trackSpec)
                        }
                    }

                    // When the pack view model requested the download, the applied state is
                    // reported back to it instead of opening the result screen.
                    if (getPackViewModel().isDownloadRequested) {
                        getPackViewModel().markApplied(wallpaperType)
                    } else {
                        context?.let { WallpaperResultActivity.start(it, null) }
                    }
                }
            }
        })

        getWallpaperViewModel().parallaxWallpaperEvent.observe(this, EventObserver {
            startLiveWallpaper(ParallaxWallpaperService::class)
        })

        getWallpaperViewModel().gravityWallpaperEvent.observe(this, EventObserver {
            startLiveWallpaper(GravityWallpaperService::class)
        })

        getWallpaperViewModel().videoWallpaperEvent.observe(this, EventObserver {
            startLiveWallpaper(VideoWallpaperService::class)
        })

        // Selecting a different resource type while this wallpaper is still loading resets its
        // status to 1, so the unlock button replaces the loading view.
        packViewModel.selectedRes.observe(this) {
            if (it.type != wallpaperType.type && wallpaperViewModel.isLoading()) {
                wallpaperViewModel.status.value = 1
            }
        }
    }

    /**
     * Builds the system live wallpaper change intent naming the given service class in this app,
     * then launches it so the chooser's result reaches onResult.
     */
    private fun startLiveWallpaper(cls: KClass<*>) {
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").apply {
            putExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(requireContext().applicationContext, cls.java)
            )
        }
        resultLauncher.launch(intent)
    }

    override fun initViews() {
        // Without a pack item nothing is set up: no download, no list adapter and no click
        // listeners.
        val ralveTra = packViewModel.ralveTra ?: return

        wallpaperViewModel.apply {
            this.ralveTraItem = ralveTra

            val wpContent = packContent
            wpContent.key = ralveTra.key
            // ralveTraItem was just set to ralveTra, so these read its contents.
            wpContent.wallContent = ralveTraItem?.wallContent
            wpContent.lockContent = ralveTraItem?.lockContent

            // The download starts before the lock check, so it runs whether or not the item is
            // locked.
            download()

            val lock = ralveTra.lock
            // An item whose lock type is LOCK_NONE goes straight to status 3 (apply); anything
            // else, including a null lock, is checked in the view model's own coroutine scope.
            if (lock != null && lock.type == Lock.LOCK_NONE) {
                status.value = 3
            } else {
                viewModelScope.launch {
                    checkUnlocked()
                }
            }
        }

        val binding = getBinding()
        val recyclerView = binding.rvWallpaper
        // Orientation 0 is horizontal, not reversed.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 0, false)

        val ctx = requireContext()
        // Each Rect sets only left and right insets in pixels; top and bottom stay zero. The first
        // holds 16dp left and 5dp right, the second 5dp on both sides, the third 5dp left and 16dp
        // right.
        val topDecoration = Rect(
            qa.ScreenUtils.dpToPx(ctx, 16f),
            0,
            qa.ScreenUtils.dpToPx(ctx, 5f),
            0
        )
        val sideDecoration = Rect(
            qa.ScreenUtils.dpToPx(ctx, 5f),
            0,
            qa.ScreenUtils.dpToPx(ctx, 5f),
            0
        )
        val bottomDecoration = Rect(
            qa.ScreenUtils.dpToPx(ctx, 5f),
            0,
            qa.ScreenUtils.dpToPx(ctx, 16f),
            0
        )

        recyclerView.addItemDecoration(SpacingItemDecoration(topDecoration, bottomDecoration, sideDecoration))
        recyclerView.adapter = wallpaperAdapter

        // Each handler receives this fragment, so it can reach both view models through the
        // Java-facing accessors.
        binding.btnApply.setOnClickListener(ClickListener(ApplyHandler(this)))
        binding.btnUnlock.setOnClickListener(ClickListener(UnlockHandler(this)))
        binding.statusView.setRetryListener(RetryListener(this))
    }

    // Result of the live wallpaper picker
    private fun onResult(result: ActivityResult) {
    }

    /**
     * Stops each bound preview before super.onDestroyView. Positions without a laid-out holder
     * return null and are skipped by the safe cast.
     */
    override fun onDestroyView() {
        (binding as? WallpaperDetailBinding)?.rvWallpaper?.let { recyclerView ->
            for (i in 0 until wallpaperAdapter.itemCount) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                (holder as? WallpaperAdapter.ViewHolder)?.binding?.previewView?.stop()
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * JvmName gives Java callers packModel() and wallpaperModel() as the method names for these
     * accessors.
     */
    @JvmName("packModel")
    fun getPackViewModel(): RalveTraDetailViewModel = packViewModel
    @JvmName("wallpaperModel")
    fun getWallpaperViewModel(): RalveTraWallpaperDetailViewModel = wallpaperViewModel

    companion object {
        const val defaultRequestCode = 0
    }
}
