/*
 * Drives a full-screen setup dialog through three states held in step: 1 shows the first row
 * active, 2 marks it done and activates the second, and 3 marks both done. onInitViews reads the
 * starting step from the arguments and draws it with updateStep. The click handlers in
 * onSetupListeners move step forward or back and store a result code from SetupNabEvent.
 * onDestroyView then sends the last stored code as the fragment result under "request_code_setup".
 * Every view these methods touch comes from the hand-built binding in createViewBinding.
 */
package setup

import analytics.events.SetupNabEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import base.BaseDialogFragment
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.ad.AdContainerView
import app.ui.binding.BottomSetup2Binding
import extensions.hide

class SetupStepFragment : BaseDialogFragment<BottomSetup2Binding>() {

    /**
     * Set only when the host activity implements SetupStepListener. Otherwise it stays null, and
     * the onStepChanged call in onInitViews is skipped.
     */
    private var listener: SetupStepListener? = null

    /**
     * Only 2 and 3 have their own branch in updateStep; 1 and any other value are drawn as the
     * first state.
     */
    @JvmField
    var step: Int = 1

    /**
     * Stays empty until a click assigns it, and each assignment replaces the last one. A sheet
     * closed without any click therefore sends an empty string.
     */
    @JvmField
    var resultCode: String = ""

    companion object {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SetupStepListener) {
            listener = activity as? SetupStepListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame and a transparent full-screen theme, the layout itself supplies the
        // visible sheet and the blocking panels around it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenTransparentDialog)
    }

    override fun onDestroyView() {
        // The result is posted before super.onDestroyView, so every teardown of the view sends the
        // current resultCode, including one started by dismissAllowingStateLoss.
        val bundle = Bundle(1).apply {
            putString("result_code_setup", resultCode)
        }
        setFragmentResult("request_code_setup", bundle)
        super.onDestroyView()
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BottomSetup2Binding {
        // The view is not attached to the container, so the caller decides where the returned root
        // goes.
        val view = inflater.inflate(R.layout.fragment_bottom_setup2, container, false)
        // Look up every required child; the first one missing is reported by its id
        var missingId = R.id.adContainer
        // Each failed lookup jumps out of this block with missingId naming that view. For example,
        // if ivClose is absent, missingId is R.id.ivClose and the exception below reports its
        // resource name. contentLayout, ivEnd and ivStart are only checked for presence and are
        // not stored.
        run bind@{
            val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
                ?: return@bind
            missingId = R.id.blockingBottom
            val blockingBottom = ViewBindings.findChildViewById<View>(view, R.id.blockingBottom)
                ?: return@bind
            missingId = R.id.blockingEnd
            val blockingEnd = ViewBindings.findChildViewById<View>(view, R.id.blockingEnd)
                ?: return@bind
            missingId = R.id.blockingStart
            val blockingStart = ViewBindings.findChildViewById<View>(view, R.id.blockingStart)
                ?: return@bind
            missingId = R.id.blockingTop
            val blockingTop = ViewBindings.findChildViewById<View>(view, R.id.blockingTop)
                ?: return@bind
            missingId = R.id.contentLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout) == null) return@bind
            missingId = R.id.ivCenter
            val ivCenter = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCenter)
                ?: return@bind
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                ?: return@bind
            missingId = R.id.ivEnd
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivEnd) == null) return@bind
            missingId = R.id.ivStart
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStart) == null) return@bind
            missingId = R.id.ivStep1Finish
            val ivStep1Finish = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep1Finish)
                ?: return@bind
            missingId = R.id.ivStep2Finish
            val ivStep2Finish = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep2Finish)
                ?: return@bind
            missingId = R.id.llStep1
            val llStep1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llStep1)
                ?: return@bind
            missingId = R.id.llStep2
            val llStep2 = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llStep2)
                ?: return@bind
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                ?: return@bind
            missingId = R.id.step1
            val step1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step1)
                ?: return@bind
            missingId = R.id.step2
            val step2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step2)
                ?: return@bind
            missingId = R.id.tvThemeName
            val tvThemeName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvThemeName)
                ?: return@bind
            // The layout root must be a ConstraintLayout, or this cast throws.
            return BottomSetup2Binding(
                view as ConstraintLayout, adContainer,
                blockingBottom, blockingEnd, blockingStart, blockingTop, ivCenter,
                ivClose, ivStep1Finish, ivStep2Finish, llStep1, llStep2,
                progressBar, step1, step2, tvThemeName
            )
        }
        // Reached only after a return@bind, so missingId always names the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSetupListeners() {
        SetupNabEvent.adSlot.attachAd(binding.adContainer, requireActivity())
        with(binding) {
            // From step 1 this row moves to step 2 and stores result code 2. From step 3 it goes
            // back to step 1 and leaves resultCode unchanged. In step 2 it does nothing.
            llStep1.setOnClickListener {
                if (step == 1) {
                    step = 2
                    updateStep(step)
                    SetupNabEvent.sendSetup1SystemClickEvent()
                    resultCode = SetupNabEvent.getSetupResultCode(2)
                } else if (step == 3) {
                    step = 1
                    updateStep(step)
                }
            }
            // Both branches send the keyboard click event. Step 2 moves to 3 with code 3, and step
            // 1 jumps straight to 2 with code 2.
            llStep2.setOnClickListener {
                if (step == 2) {
                    step = 3
                    updateStep(step)
                    SetupNabEvent.sendSetup1KeyboardClickEvent()
                    resultCode = SetupNabEvent.getSetupResultCode(3)
                } else if (step == 1) {
                    step = 2
                    updateStep(step)
                    SetupNabEvent.sendSetup1KeyboardClickEvent()
                    resultCode = SetupNabEvent.getSetupResultCode(2)
                }
            }
            // The centre mark goes on from step 2: the sheet closes with result_step2. The outer
            // marks close the sheet with the result it holds.
            ivCenter.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this@SetupStepFragment, 11))
            root.findViewById<View>(R.id.ivStart).setOnClickListener(com.applovin.impl.adview.activity.b.h_2(this@SetupStepFragment, 11))
            root.findViewById<View>(R.id.ivEnd).setOnClickListener(com.applovin.impl.a.a.b_2(this@SetupStepFragment, 12))
        }
    }

    override fun onInitViews() {
        val bundle = arguments
        if (bundle != null) {
            // If the key is absent, the default of 1 starts at the first state.
            step = bundle.getInt("key_setup_value", 1)
            bundle.getString("key_theme_name", "")
        }
        with(binding) {
            // The title is formatted with the ime_name string, not with any value from the
            // arguments.
            tvThemeName.text = getString(
                R.string.kb_setup1_title_theme_name, getString(R.string.ime_name)
            )
            // Each blocking panel works once: the first tap clears its background and makes it
            // non-clickable, so it stops taking touches.
            blockingTop.setOnClickListener {
                blockingTop.setBackgroundResource(0)
                blockingTop.isFocusable = false
                blockingTop.isClickable = false
            }
            blockingBottom.setOnClickListener {
                blockingBottom.setBackgroundResource(0)
                blockingBottom.isFocusable = false
                blockingBottom.isClickable = false
            }
            blockingStart.setOnClickListener {
                blockingStart.setBackgroundResource(0)
                blockingStart.isFocusable = false
                blockingStart.isClickable = false
            }
            blockingEnd.setOnClickListener {
                blockingEnd.setBackgroundResource(0)
                blockingEnd.isFocusable = false
                blockingEnd.isClickable = false
            }
            // Code 5 replaces any earlier step code. Dismissing with state loss still closes the
            // sheet after its state has been saved, and onDestroyView then reports code 5.
            ivClose.setOnClickListener {
                resultCode = SetupNabEvent.getSetupResultCode(5)
                SetupNabEvent.sendSetup1BtnCloseClickEvent(5)
                dismissAllowingStateLoss()
            }
        }
        // This runs after step is read from the arguments, so the first drawing matches the
        // requested state before the listener is told.
        updateStep(step)
        listener?.onStepChanged()
    }

    private fun markStepFinished(
        stepLayout: ViewGroup,
        stepText: AppCompatTextView,
        stepIconFinish: AppCompatImageView,
        position: Int
    ) {
        // The row text is formatted with position. For example, position 1 fills the finish
        // string's argument with 1.
        stepText.text = getString(R.string.kb_setup_start_text_finish, position)
        stepText.setTextColor(
            ContextCompat.getColor(
                requireActivity(), R.color.bg_kb_setup_finish_text_color
            )
        )
        stepLayout.setBackgroundResource(R.drawable.bg_keyboard_step_finish1)
        // A finished row stops taking clicks, and its check icon is shown.
        stepLayout.isClickable = false
        stepLayout.isFocusable = false
        stepIconFinish.visibility = View.VISIBLE
    }

    private fun markStepSelected(
        stepLayout: ViewGroup, stepText: AppCompatTextView, position: Int
    ) {
        // A selected row is made clickable again, which undoes an earlier markStepFinished on the
        // same row.
        stepText.text = getString(R.string.kb_setup_start_text_select, position)
        stepLayout.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        stepLayout.isClickable = true
        stepLayout.isFocusable = true
    }

    private fun updateStep(step: Int) {
        // Writing the field here keeps step in line with what is drawn, even when a caller passes
        // another value.
        this.step = step
        with(binding) {
            when (step) {
                2 -> {
                    markStepFinished(llStep1, step1, ivStep1Finish, 1)
                    markStepSelected(llStep2, step2, 2)
                    ivStep2Finish.hide()
                    // The progress bar is set by state: step 2 shows 54, step 3 shows 100, and
                    // anything else shows 8.
                    progressBar.progress = 54
                    ivCenter.isSelected = true
                }

                // No icon is hidden here, because markStepFinished makes both check icons visible.
                3 -> {
                    markStepFinished(llStep1, step1, ivStep1Finish, 1)
                    markStepFinished(llStep2, step2, ivStep2Finish, 2)
                    progressBar.progress = 100
                    ivCenter.isSelected = true
                }

                else -> {
                    markStepSelected(llStep1, step1, 1)
                    ivStep1Finish.hide()
                    llStep2.apply {
                        // In the first state the second row shows the enable text with index 2. It
                        // is also set non-clickable and non-focusable.
                        step2.text = getString(R.string.kb_setup_start_text_enable, 2)
                        setBackgroundResource(R.drawable.bg_keyboard_step_enable1)
                        isClickable = false
                        isFocusable = false
                    }
                    ivStep2Finish.hide()
                    progressBar.progress = 8
                    // ivCenter is selected only in states 2 and 3.
                    ivCenter.isSelected = false
                }
            }
        }
    }
}
