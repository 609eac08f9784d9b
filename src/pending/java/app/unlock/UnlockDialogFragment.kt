package app.unlock

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingDialogFragment
import app.common.ClickUtils.ClickListener
import app.common.LiveDataObserver
import app.ext.gone
import app.ext.visible
import app.ui.binding.ThemeUnlockDialogBinding
import com.ikeyboard.theme.aesthetic.butterfly.R

class UnlockDialogFragment : BaseBindingDialogFragment() {

    /**
     * Scoped to the parent fragment so the dialog shares one UnlockViewModel with its host.
     * requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val viewModel by viewModels<UnlockViewModel>(ownerProducer = {
        requireParentFragment()
    })
    private val binding: ThemeUnlockDialogBinding get() = viewBinding as ThemeUnlockDialogBinding
    private var type = TYPE_NONE

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ThemeUnlockDialogBinding.inflate(layoutInflater, container)
    }

    @SuppressLint("SetTextI18n")
    override fun observeData() {
        viewModel.unlocked.observe(viewLifecycleOwner, UnlockedObserver(this))
        viewModel.done.observe(viewLifecycleOwner, HomeBannerRepository(this))
        viewModel.progress.observe(viewLifecycleOwner, KeyboardHomeViewModel(this))
        viewModel.progressEvent.observe(viewLifecycleOwner, LiveDataObserver(PackListFragment(this), 0))
        viewModel.unlockEvent.observe(viewLifecycleOwner, LiveDataObserver(StickerAdapter(this), 0))
        binding.btnUnlock.setOnClickListener(ClickListener(UnlockClick(this)))
        binding.tvAction.setOnClickListener(ClickListener(ThemeListFragment(this)))
        // The ad is attached only when adLoader is already set at this point. A loader assigned
        // later is not picked up by this dialog.
        viewModel.adLoader?.attachAd(binding.adContainer, requireActivity(), false)
    }

    override fun initViews() {
        arguments?.let {
            // getInt returns 0 for a missing key, so a missing type falls back to the unlock
            // prompt.
            type = it.getInt("key_type")
        }
        updateState(type)
        // Progress always starts at 0, shown as "0%", whatever state was passed in.
        binding.percentBar.progress = 0
        binding.downloadPercentText.text = 0.toString() + "%"
    }

    fun showUnlockButton() {
        binding.btnUnlock.visible()
        binding.loadingBar.gone()
        binding.flUnlock.visible()
    }

    fun showDownloadSuccess() {
        binding.flDownload.gone()
        binding.flUnlock.gone()
        binding.statusText.text = getString(R.string.download_theme_success_text)
        binding.tvAction.visible()
    }

    // 1 shows the download in progress, 2 the finished download, anything else the unlock prompt.
    fun updateState(type: Int) {
        when (type) {
            1 -> {
                binding.flDownload.visible()
                binding.loadingBar.visible()
                // While downloading, the unlock prompt is hidden so the two frames never show
                // together.
                binding.flUnlock.gone()
                binding.statusText.text = getString(R.string.download_theme_description)
                binding.tvAction.gone()
            }
            2 -> {
                showDownloadSuccess()
            }
            else -> {
                // The download frame is hidden first because showUnlockButton only touches the
                // unlock views.
                binding.flDownload.gone()
                showUnlockButton()
                binding.statusText.text = getString(R.string.unlock_watch_ad_hint_text)
                binding.tvAction.gone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog);
    }

    companion object {
        const val TYPE_NONE = 0
    }
}
