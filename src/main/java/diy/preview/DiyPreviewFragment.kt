/*
 * Shows a live keyboard preview with one editing panel picked by the shared view model's style
 * type, and feeds panel edits back into that view model. inflateBinding looks up every required
 * child view and fails fast, naming the first one absent. setupViews registers observers that
 * redraw the preview from viewModel.theme whenever a state stream fires. setupBindings seeds each
 * panel from the theme and routes its callbacks to the view model's update methods.
 * updateLayoutForStyle switches panel visibility and re-syncs the blur, alpha and border values;
 * it runs at the end of setupViews and again on every resume.
 */
package diy.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentDiyPreviewBinding
import base.BaseBindingFragment
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import com.quaberia.diy.theme.preview.layout.DiyFontAlphaLayout
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout
import com.quaberia.diy.theme.preview.layout.DiySoundLayout
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.bralerix.plugin.ad.AdContainerView
import analytics.events.UnlockNaEvent
import app.ad.AdPlacements
import utils.ViewUtils
import livedata.ResourceUtils
import diycreate.DiyThemeCompleteViewModel

class DiyPreviewFragment : BaseBindingFragment<FragmentDiyPreviewBinding>() {
    companion object {}

    /**
     * Scoped to the host activity, so this fragment shares one DiyThemeCompleteViewModel instance
     * with the other screens of that activity; the factory comes from ResourceUtils.
     */
    private val viewModelLazy = activityViewModels<DiyThemeCompleteViewModel> {
        ResourceUtils.createViewModelFactory(this)
    }

    /**
     * Resolved lazily on first read, which needs the fragment to be attached to its activity;
     * DiyBlurListener also reads it through this property.
     */
    val viewModel: DiyThemeCompleteViewModel
        get() = viewModelLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyPreviewBinding {
        // attachToRoot is false, so the parent only supplies layout params and the binding owns
        // the returned root.
        val view = inflater.inflate(R.layout.fragment_diy_preview, container, false)
        // Updated just before each lookup, so when a lookup returns null it still holds that
        // view's ID and the exception names the first missing view.
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.diyAlphaLayout
            val diyAlphaLayout = ViewBindings.findChildViewById<DiyButtonAlphaLayout>(view, R.id.diyAlphaLayout)
            if (diyAlphaLayout != null) {
                missingId = R.id.diyBlurLayout
                val diyBlurLayout = ViewBindings.findChildViewById<DiyBgBlurLayout>(view, R.id.diyBlurLayout)
                if (diyBlurLayout != null) {
                    missingId = R.id.diyFontAlphaLayout
                    val diyFontAlphaLayout = ViewBindings.findChildViewById<DiyFontAlphaLayout>(view, R.id.diyFontAlphaLayout)
                    if (diyFontAlphaLayout != null) {
                        missingId = R.id.diyFontLayout
                        val diyFontLayout = ViewBindings.findChildViewById<DiyFontColorLayout>(view, R.id.diyFontLayout)
                        if (diyFontLayout != null) {
                            missingId = R.id.diySoundLayout
                            val diySoundLayout = ViewBindings.findChildViewById<DiySoundLayout>(view, R.id.diySoundLayout)
                            if (diySoundLayout != null) {
                                missingId = R.id.flKbControl
                                val flKbControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flKbControl)
                                if (flKbControl != null) {
                                    missingId = R.id.flKbControl2
                                    val flKbControl2 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flKbControl2)
                                    if (flKbControl2 != null) {
                                        missingId = R.id.ivClose
                                        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                                        if (ivClose != null) {
                                            missingId = R.id.kbLayout
                                            val kbLayout = ViewBindings.findChildViewById<KeyboardViewLayout>(view, R.id.kbLayout)
                                            if (kbLayout != null) {
                                                // The root must be a ConstraintLayout, otherwise
                                                // this cast throws ClassCastException.
                                                return FragmentDiyPreviewBinding(
                                                    view as ConstraintLayout, adContainer, diyAlphaLayout,
                                                    diyBlurLayout, diyFontAlphaLayout, diyFontLayout, diySoundLayout,
                                                    flKbControl, flKbControl2, ivClose, kbLayout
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
        }
        // Reached only when one of the ten lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Read once here; the key border observer below keeps using this captured object, while
        // the other observers re-read viewModel.theme.
        val theme = viewModel.theme
        binding.kbLayout.setCurrentButtonEffect(theme.buttonEffect)
        binding.ivClose.setOnClickListener {
            // activity is null once the fragment is detached, so the click then does nothing.
            activity?.finish()
        }

        binding.flKbControl.setOnClickListener(clickListener);
        binding.flKbControl2.setOnClickListener(clickListener);
        binding.diyFontAlphaLayout.setOnClickListener(clickListener)

        // Observe background changes
        viewModel.background.observe(viewLifecycleOwner) { bitmap ->
            binding.kbLayout.setKbBackground(bitmap)
        }

        // Observe key border state
        viewModel.keyBorderState.observe(viewLifecycleOwner) { border ->
            binding.kbLayout.setKeyBorderStyle(theme)
            binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity);
        }

        // Observe text color state
        viewModel.textColorState.observe(viewLifecycleOwner) { textColor ->
            binding.kbLayout.setKbTextColor(viewModel.theme)
        }

        // Both fontColorState and textColorState lead to the same text redraw from the theme, not
        // from the emitted value.
        viewModel.fontColorState.observe(viewLifecycleOwner) { textColor ->
            binding.kbLayout.setKbTextColor(viewModel.theme)
        }

        // The emitted value is ignored; the border is restyled from the current theme.
        viewModel.keyBorderTheme.observe(viewLifecycleOwner) { font ->
            binding.kbLayout.setKeyBorderStyle(viewModel.theme)
        }

        // Observe text font
        viewModel.textFont.observe(viewLifecycleOwner) { font ->
            binding.kbLayout.setKbTextFont(viewModel.theme)
        }

        // The emitted value is ignored; the effect is read from the theme and stored on the
        // keyboard view first.
        viewModel.buttonEffectState.observe(viewLifecycleOwner) { effect ->
            val buttonEffect: ButtonEffectItem? = viewModel.theme.buttonEffect
            val kbLayout = binding.kbLayout
            kbLayout.buttonEffectItem = buttonEffect
            // Restart the effect preview unless the effect type is 0
            if (!(buttonEffect != null && buttonEffect.effectType == 0)) {
                // The check reads the visibility of the keyboard view's inner root, but the change
                // is applied to kbLayout itself.
                if (kbLayout.binding.root.visibility != View.VISIBLE) {
                    kbLayout.visibility = View.VISIBLE
                }
                // The effect sequence restarts at step 0. Clearing every pending handler message
                // first keeps a quick run of effect changes from stacking several sequences.
                // Message 0 then fires after 200 ms.
                kbLayout.effectStep = 0
                kbLayout.effectHandler.removeCallbacksAndMessages(null)
                kbLayout.effectHandler.sendEmptyMessageDelayed(0, 200L)
            }
        }

        // Applies the panel visibility for the current style type once the observers are in place.
        updateLayoutForStyle()
    }

    private val clickListener = View.OnClickListener {

    }

    /**
     * Each panel starts at the theme's current value, and each user change flows back into the
     * view model through its update method.
     */
    override fun setupBindings() {
        val theme = viewModel.theme
        // Setup blur layout
        binding.diyBlurLayout.apply {
            // The listener keeps a reference to this fragment and reaches the view model through
            // it on every blur change.
            blurListener = DiyBlurListener(this@DiyPreviewFragment)
            setBlur(theme.blur)
            updateBlurView(false)
        }

        // Setup alpha layout
        binding.diyAlphaLayout.setAlpha(theme.keyBorderOpacity, object : DiyButtonAlphaLayout.onAlphaListener {
            // The alpha value goes to updateKeyboardAlpha; the key border observers above then
            // reapply the style and alpha from the theme whenever keyBorderState emits.
            override fun callback(alpha: Int) {
                viewModel.updateKeyboardAlpha(alpha)
            }
        }
        )

        // Setup font color layout
        binding.diyFontLayout.setTextColor(theme.textColor, object : DiyFontColorLayout.onColorListener {
            // The picked color goes to updateFontColor; the text color observers redraw the
            // preview from the theme whenever fontColorState or textColorState fires.
            override fun callback(color: Int) {
                viewModel.updateFontColor(color)
            }
        }
        )

        // Setup font alpha layout
        binding.diyFontAlphaLayout.setAlpha(theme.textAlpha, object : DiyFontAlphaLayout.onAlphaListener {
            // Text alpha changes go to updateTextAlpha.
            override fun callback(alpha: Int) {
                viewModel.updateTextAlpha(alpha)
            }
        }
        )
    }

    /**
     * Called from setupViews and from onResume, so the ad is attached on each of those calls.
     */
    fun updateLayoutForStyle() {
        AdPlacements.previewAd.attachAd(binding.adContainer, requireActivity())
        // Show only the editing panel that belongs to the current style type
        when (viewModel.styleType) {
            1 -> {
                ViewUtils.show(binding.diyAlphaLayout)
                ViewUtils.hide(binding.diyBlurLayout)
                ViewUtils.hide(binding.diyFontLayout)
                ViewUtils.hide(binding.diySoundLayout)
                ViewUtils.hide(binding.flKbControl2)
            }
            2 -> {
                ViewUtils.show(binding.diyFontLayout)
                ViewUtils.show(binding.flKbControl2)
                ViewUtils.hide(binding.diyBlurLayout)
                ViewUtils.hide(binding.diyAlphaLayout)
                ViewUtils.hide(binding.diySoundLayout)
            }
            3 -> {
                ViewUtils.hide(binding.diyBlurLayout)
                ViewUtils.hide(binding.diyAlphaLayout)
                ViewUtils.hide(binding.diyFontLayout)
                ViewUtils.hide(binding.diySoundLayout)
                ViewUtils.hide(binding.flKbControl2)
            }
            4 -> {
                ViewUtils.show(binding.diySoundLayout)
                ViewUtils.hide(binding.diyBlurLayout)
                ViewUtils.hide(binding.diyAlphaLayout)
                ViewUtils.hide(binding.diyFontLayout)
                ViewUtils.hide(binding.flKbControl2)
            }
            else -> {
                ViewUtils.show(binding.diyBlurLayout)
                ViewUtils.hide(binding.diyAlphaLayout)
                ViewUtils.hide(binding.diyFontLayout)
                ViewUtils.hide(binding.diySoundLayout)
                ViewUtils.hide(binding.flKbControl2)
            }
        }

        // After the switch, the blur and alpha controls and the border preview are reset from the
        // theme's current values.
        val theme = viewModel.theme
        binding.diyBlurLayout.setBlur(theme.blur)
        binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity)
        binding.kbLayout.setKeyBorderStyle(viewModel.theme)
    }

    override fun onResume() {
        super.onResume()
        UnlockNaEvent.load(requireActivity())
        // realBinding is null when no view exists, so the update is skipped. Otherwise post runs
        // it later from the keyboard view's message queue rather than inside onResume.
        realBinding?.kbLayout?.post {
            updateLayoutForStyle()
        }
    }
}
