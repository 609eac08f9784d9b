/*
 * Shows a three-column grid of unlock items (keyboard, wallpaper, cool_font) that slides in from
 * below, and switches between a locked layout and an unlock-finished layout. Four activity-scoped
 * view models feed it: changes to the three unlock states call refreshItems, which builds the
 * adapter list once and afterwards updates those same items in place, then swaps the unlock button
 * for a loading bar while anything loads. updateUnlockState picks the layout, may attach an ad and
 * post the finished event, and then plays the entrance slide. hideWithAnimation slides the view
 * away and reports the dismissal to the host activity, and every navigation click cancels both
 * animators before calling it.
 */
package app.drareren

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import telmelia.SuperApplyPopNative
import base.BaseBindingFragment
import clicks.setClickListener
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.ui.themes.group.keyboard.KeyboardViewModel
import zallerio.detail.ZalleRioDetailViewModel
import app.ui.binding.CardPageBinding
import event.Event
import app.brirodex.RalveTraDetailViewModel
import app.brirodex.UnlockDismissListener
import extensions.hide
import extensions.show
import app.ralvetra.wallpaper.RalveTraWallpaperDetailViewModel

class RalveTraUnlockFragment : BaseBindingFragment<CardPageBinding>() {
    var showAnimator: AnimatorSet? = null
    var hideAnimator: AnimatorSet? = null
    /**
     * 255 dp converted to pixels with the system display density and rounded by adding 0.5 before
     * truncating. At density 2.75 this gives 701.25 + 0.5 = 701.75, so 701f. The entrance slide
     * starts at this offset and the hide slide ends at it.
     */
    val slideDistance = (255 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
    /**
     * Activity-scoped, so these view models are shared with the host activity and keep their state
     * when this fragment's view is recreated.
     */
    val unlockViewModel by activityViewModels<RalveTraDetailViewModel>()
    val wallpaperViewModel by activityViewModels<RalveTraWallpaperDetailViewModel>()
    val keyboardViewModel by activityViewModels<KeyboardViewModel>()
    val zalleRioViewModel by activityViewModels<ZalleRioDetailViewModel>()
    val animDuration = 300L
    /**
     * Created once per fragment instance, so its items outlive the view, and refreshItems only
     * rebuilds them when the list is empty.
     */
    val adapter = RalveTraUnlockAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardPageBinding {
        return CardPageBinding.inflate(inflater, container, false)
    }

    override fun observeViewModels() {
        // Each of the three unlock states triggers a full refresh, whatever the new value is.
        keyboardViewModel.unlockState.observe(viewLifecycleOwner) {
            refreshItems()
        }
        wallpaperViewModel.unlockState.observe(viewLifecycleOwner) {
            refreshItems()
        }
        zalleRioViewModel.unlockState.observe(viewLifecycleOwner) {
            refreshItems()
        }
        // Only false is handled: tvApply comes back, the apply bar is hidden and its progress is
        // reset to 0. A true value changes nothing here.
        unlockViewModel.applyLoading.observe(viewLifecycleOwner) {
            if (!it) {
                binding.tvApply.show()
                binding.applyProgressBar.root.hide()
                binding.applyProgressBar.progressDownload.progress = 0
            }
        }
        unlockViewModel.applyProgress.observe(viewLifecycleOwner) {
            binding.applyProgressBar.progressDownload.progress = it
        }
    }

    override fun setupViews() {
        binding.run {
            // Three columns, scrolling vertically.
            rvPack.layoutManager = GridLayoutManager(rvPack.context, 3, RecyclerView.VERTICAL, false)
            // All three known types cancel both animators and then jump to that type through the
            // activity, if it implements UnlockJumpListener. Any other type string does nothing.
            adapter.onItemClick = { item -> val type = item.type
                when (type) {
                    "keyboard" -> {
                        showAnimator?.cancel()
                        hideAnimator?.cancel()
                        (activity as? UnlockJumpListener)?.onJump(type)
                    }

                    "wallpaper" -> {
                        showAnimator?.cancel()
                        hideAnimator?.cancel()
                        (activity as? UnlockJumpListener)?.onJump(type)
                    }

                    "cool_font" -> {
                        showAnimator?.cancel()
                        hideAnimator?.cancel()
                        (activity as? UnlockJumpListener)?.onJump(type)
                    }
                }
            }
            rvPack.adapter = adapter
            // The dismiss areas and both arrow buttons in the locked and finished layouts all lead
            // to hideWithAnimation.
            binding.viewDismiss.setClickListener {
                hideWithAnimation()
            }
            binding.viewDismissFinish.setClickListener {
                hideWithAnimation()
            }
            binding.flUnlock.setClickListener {
                // The click is ignored while the selected type is DOWNLOADING or already
                // DOWNLOADED. A missing state (null) falls through to the unlock attempt.
                if (unlockViewModel.states[unlockViewModel.selectedType]?.status == MaterialResource.DOWNLOADING) {
                    return@setClickListener
                } else if (unlockViewModel.states[unlockViewModel.selectedType]?.status == MaterialResource.DOWNLOADED) {
                    return@setClickListener
                }
                val item = unlockViewModel.getSelectedItem()
                val itemType = unlockViewModel.themeType.value
                // UnlockUtils.unlock and downloadExecutor run only when an item is selected and
                // themeType holds an ItemType.Detail. Otherwise the click has no effect.
                if (item != null && itemType is ItemType.Detail) {
                    UnlockUtils.unlock(requireActivity(), item, viewLifecycleOwner)
                    unlockViewModel.downloadExecutor(item, itemType.ralveTra)
                }
            }
            binding.tvFindMore.setClickListener {
                showAnimator?.cancel()
                hideAnimator?.cancel()
                (activity as? UnlockJumpListener)?.onFindMore()
            }
            // Apply jumps to the type that UnlockHelper.matchUnlockType derives from the selected
            // type.
            binding.tvApply.setClickListener {
                showAnimator?.cancel()
                hideAnimator?.cancel()
                (activity as? UnlockJumpListener)?.onJump(UnlockHelper.matchUnlockType(unlockViewModel.selectedType))
            }
            binding.ivArrowDown.setClickListener {
                hideWithAnimation()
            }
            binding.ivArrowDownFinish.setClickListener {
                hideWithAnimation()
            }

            // The first call on view setup also requests the entrance slide.
            updateUnlockState(true)
        }
    }

    /**
     * 根据当前解锁状态 刷新显示内容
     * showEntranceAnim 是否展示入场动画
     */
    fun updateUnlockState(showEntranceAnim: Boolean) {
        // A non-null pending type keeps the locked layout and refreshes the grid. Null switches to
        // the finished layout.
        val pendingType = unlockViewModel.findPendingUnlockType()
        if (pendingType != null) {
            // 刷新解锁中的各项子类状态
            binding.unlockGroup.hide()
            binding.lockGroup.show()
            refreshItems()
        } else {
            // 全部解锁完成 拉完成界面广告
            if ((binding.lockGroup.isVisible || showEntranceAnim) && activity != null) {
                // The ad is attached only when coming from a visible locked layout or on the
                // entrance call, and only while an activity is attached, so repeated calls once
                // finished attach nothing more.
                SuperApplyPopNative.attachAdInternal(binding.adContainer, requireActivity(), true)
            }
            if (isVisible) {
                // The finished event is posted only while the fragment is visible, wrapped in
                // Event.
                unlockViewModel.mutableUnlockEvent.value = Event(true)
            }
            binding.lockGroup.hide()
            binding.unlockGroup.show()
        }
        // The entrance plays when there is no animator yet or the existing one is not running, so
        // a running entrance is never restarted. The animator is built once and reused until
        // onDestroyView sets it to null.
        if (showEntranceAnim && (showAnimator == null || showAnimator?.isRunning == false)) {
            showAnimator?.cancel()
            hideAnimator?.cancel()
            binding.innerLayout.clearAnimation()
            if (showAnimator == null) {
                showAnimator = AnimatorSet().apply {
                    play(
                        ObjectAnimator.ofFloat(binding.innerLayout, "translationY", slideDistance, 0f).apply {
                            duration = animDuration
                        },
                    )
                }
            }
            showAnimator?.start()
        }
    }

    fun hideWithAnimation() {
        // A dismiss is ignored while either animation runs, so a tap during the entrance does
        // nothing and repeated taps do not restart the hide.
        if (hideAnimator?.isRunning == true || showAnimator?.isRunning == true) return
        // With no view there is nothing to animate.
        if (_binding == null) return
        showAnimator?.cancel()
        binding.innerLayout.clearAnimation()

        if (hideAnimator == null) {
            hideAnimator = AnimatorSet().apply {
                // The hide moves the whole root, not just innerLayout, down by slideDistance.
                val anim = ObjectAnimator.ofFloat(binding.root, "translationY", 0f, slideDistance).apply {
                    duration = animDuration
                }
                play(anim)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    // Only the end callback acts. It tells the activity, if it implements
                    // UnlockDismissListener, that the panel has been dismissed.
                    override fun onAnimationEnd(animator: Animator) { (activity as? UnlockDismissListener)?.onDismiss() }
                })
            }
        }
        hideAnimator?.start()
    }

    /**
     * Whether the unlock-finished content is currently shown.
     */
    fun isUnlockFinishShowing(): Boolean {
        // Returns false when there is no view.
        return _binding?.unlockGroup?.isVisible == true
    }

    /**
     * 按照当前配置UI状态 刷新列表
     */
    fun refreshItems() {
        // Without a view or an attached activity there is nothing to bind, and getString would
        // need the activity.
        if (_binding == null) return
        if (activity == null) return

        val selectedType = unlockViewModel.selectedType

        // First build: unlockStates is mapped by type string, and unknown types become null and
        // are filtered out. For example, [keyboard, foo, cool_font] yields two items, in that
        // order.
        if (adapter.items.isEmpty()) {
            val list = unlockViewModel.unlockStates.map { unlockItem ->
                when (unlockItem.type) {
                    "keyboard" -> {
                        RalveTraUnlockKeyboard(
                            keyboardViewModel.mutableUnlockState.value,
                            keyboardViewModel.mutableDetail.value?.date,
                        ).apply {
                            // Only the item whose type equals the selected type is marked as
                            // selected.
                            select = selectedType == type
                        }
                    }
                    "wallpaper" -> {
                        RalveTraUnlockWallpaper(
                            wallpaperViewModel.status.value,
                            wallpaperViewModel.mutableWallpapers.value
                        ).apply {
                            select = selectedType == type
                        }
                    }
                    "cool_font" -> {
                        RalveTraUnlockZalleRio(
                            zalleRioViewModel.mutableUnlockState.value,
                            zalleRioViewModel.zalleRioResource,
                        ).apply {
                            select = selectedType == type
                            // Falls back to converting the ralveTra font content when the
                            // cool-font view model has no resource yet.
                            if (zalleRioResource == null) {
                                zalleRioResource = unlockViewModel.ralveTra?.fontContent?.toZalleRioResource()
                            }
                        }
                    }
                    else -> return@map null
                }
            }.filterNotNull()
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        } else {
            // Later calls change the existing item objects in place and never add or remove any,
            // so the item set stays as first built.
            adapter.items.forEach { unlockItem ->
                when (unlockItem) {
                    is RalveTraUnlockKeyboard -> {
                        if (unlockItem.unlockState != keyboardViewModel.unlockState.value) {
                            // A null unlock state is stored as 1.
                            unlockItem.unlockState = keyboardViewModel.unlockState.value ?: 1
                        }
                        unlockItem.select = selectedType == unlockItem.type
                        unlockItem.theme = keyboardViewModel.detail.value?.date
                    }

                    is RalveTraUnlockWallpaper -> {
                        if (unlockItem.unlockState != wallpaperViewModel.unlockState.value) {
                            unlockItem.unlockState = wallpaperViewModel.unlockState.value ?: 1
                        }
                        unlockItem.select = selectedType == unlockItem.type
                        unlockItem.list = wallpaperViewModel.wallpapers.value
                    }

                    is RalveTraUnlockZalleRio -> {
                        if (unlockItem.unlockState != zalleRioViewModel.unlockState.value) {
                            unlockItem.unlockState = zalleRioViewModel.unlockState.value ?: 1
                        }
                        unlockItem.select = selectedType == unlockItem.type
                        unlockItem.zalleRioResource = zalleRioViewModel.zalleRioResource
                            ?: unlockViewModel.ralveTra?.fontContent?.toZalleRioResource()
                    }
                }
            }
            // The whole list is redrawn because items may have changed anywhere.
            adapter.notifyDataSetChanged()
        }

        // If any of the three view models reports isLoading(), the unlock button gives way to
        // the loading bar.
        val downloading = keyboardViewModel.isLoading()
                || wallpaperViewModel.isLoading()
                || zalleRioViewModel.isLoading()

        // While loading, the unlock button is hidden and the progress bar shows the loading text
        // in its place.
        if (downloading) {
            binding.btnUnlock.hide()
            binding.progressBar.text.text = getString(R.string.loading)
            binding.progressBar.root.isVisible = true
        } else {
            binding.btnUnlock.isVisible = true
            binding.progressBar.root.hide()
        }
    }

    /**
     * These lifecycle overrides only call super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Both animators are cancelled and set to null before the view goes, so the next view builds
     * new ones aimed at its own layouts. clearAnimation runs only if the binding still exists.
     */
    override fun onDestroyView() {
        showAnimator?.cancel()
        hideAnimator?.cancel()
        showAnimator = null
        hideAnimator = null
        _binding?.innerLayout?.clearAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
