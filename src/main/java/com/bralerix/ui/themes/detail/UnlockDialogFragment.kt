/*
 * Shows a dialog that takes a theme from waiting to be unlocked, through downloading, to
 * downloaded. It is driven by an UnlockViewModel that it shares with the host activity. The
 * arguments pick the starting state, and after that the view model's LiveData observers move the
 * views. progressEvent replaces the stored state, unlocked and done switch the layouts, progress
 * fills the bar, and unlockEvent closes the dialog. Button clicks go back to the view model.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import base.BindingDialogFragment
import com.ikeyboard.theme.aesthetic.butterfly.R
import app.ui.binding.ThemeUnlockDialogBinding
import extensions.hide
import extensions.show
import observer.LiveDataObserver
import extensions.ViewClicks
import app.unlock.UnlockViewModel

class UnlockDialogFragment : BindingDialogFragment<ThemeUnlockDialogBinding>() {
    /**
     * activityViewModels returns the same instance the activity holds, so its state outlives the
     * dialog.
     */
    private val viewModel: UnlockViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThemeUnlockDialogBinding {
        return ThemeUnlockDialogBinding.inflate(layoutInflater, container)
    }

    /**
     * Stays 0, which is the unlock state, when no arguments are set.
     */
    private var type = 0

    override fun setupInitialState() {
        arguments?.let {
            type = it.getInt("key_type")
        }
        // For example, newDownloadInstance stores 1, so the dialog opens showing the download
        // frame and the loading bar.
        updateState(type)
        // Resets the bar and the label so the dialog starts at 0% before any progress value
        // arrives.
        binding.percentBar.setProgress(0)
        binding.downloadPercentText.text = "0%"
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        viewModel.unlocked.observe(viewLifecycleOwner, Observer { showUnlockState() })
        viewModel.done.observe(viewLifecycleOwner, Observer { showDownloadedState() })
        viewModel.progress.observe(viewLifecycleOwner, Observer { value: Int ->
            binding.percentBar.setProgress(value)
            // A progress value of 42 shows as 42% next to the bar.
            binding.downloadPercentText.text = "$value%"
        })

        // This updates the stored type and shows the matching state. The unlocked, done and
        // progress observers also change the views.
        viewModel.progressEvent.observe(viewLifecycleOwner, LiveDataObserver({
            type = it
            updateState(it)
        }, 0))
        viewModel.unlockEvent.observe(viewLifecycleOwner, LiveDataObserver({
            // Allowing state loss keeps the dismiss from throwing if it arrives after the state is
            // saved.
            dismissAllowingStateLoss()
        }, 0))

        binding.btnUnlock.setOnClickListener(ViewClicks.ClickListener {
            viewModel.handleUnlockClick()
        })
        binding.tvAction.setOnClickListener(ViewClicks.ClickListener {
            viewModel.handleActionClick()
        })

        // The ad is attached only when the view model holds an ad loader.
        viewModel.adLoader?.attachAdInternal(binding.adContainer, requireActivity(), false)
    }

    fun showUnlockState() {
        binding.btnUnlock.show()
        binding.loadingBar.hide()
        binding.flUnlock.show()
    }

    fun showDownloadedState() {
        // Hides both frames and shows the action button. updateState reuses this for type 2.
        binding.flDownload.hide()
        binding.flUnlock.hide()
        binding.statusText.text = getString(R.string.download_theme_success_text)
        binding.tvAction.show()
    }

    // 1: downloading, 2: downloaded, otherwise: waiting to be unlocked
    fun updateState(type: Int) {
        when (type) {
            1 -> {
                binding.flDownload.show()
                binding.loadingBar.show()
                binding.flUnlock.hide()
                binding.statusText.text = getString(R.string.download_theme_description)
                binding.tvAction.hide()
            }
            2 -> {
                showDownloadedState()
            }
            else -> {
                // Any value other than 1 or 2 ends up here, including the 0 from
                // newUnlockInstance.
                binding.flDownload.hide()
                showUnlockState()
                binding.statusText.text = getString(R.string.unlock_watch_ad_hint_text)
                binding.tvAction.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    /**
     * True only when the dialog exists and is showing, and false before it is created.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    companion object {
        const val KEY_SUCCESS = "key_success"

        fun newUnlockInstance(): UnlockDialogFragment {
            return UnlockDialogFragment().apply {
                arguments = Bundle().apply { putInt("key_type", 0) }
            }
        }

        fun newDownloadInstance(): UnlockDialogFragment {
            return UnlockDialogFragment().apply {
                arguments = Bundle().apply { putInt("key_type", 1) }
            }
        }
    }
}
