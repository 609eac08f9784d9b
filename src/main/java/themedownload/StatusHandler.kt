package themedownload

import androidx.lifecycle.Observer
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * Shows the download's status on its page: the percent while it runs, the apply button once the
 * theme is there.
 */
class StatusHandler(private val activity: ThemeDownloadActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        val binding = activity.binding ?: return
        when (value) {
            ThemeDownloadViewModel.STATUS_DONE -> activity.showDownloadSuccessUi()
            ThemeDownloadViewModel.STATUS_FAILED -> {
                binding.progressBarDownload.root.visibility = android.view.View.GONE
                binding.tvDownloadPercent.setText(R.string.themedetail_download_failed)
            }
            else -> {
                activity.showDownloadingUi()
                binding.progressBarDownload.progressBar.progress = value
                binding.tvDownloadPercent.text = activity.getString(R.string.themedownload_percent, value)
            }
        }
    }
}
