package fontcore

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.designer.status.ActionStatus
import app.designer.ui.PreviewListener
import app.designer.ui.ZalleRioPreviewLetter
import com.bralerix.modularization.ZalleRio
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.ZalleRioLetterActivity
import tracking.BannerUtils
import unlock.sheet.UnlockSheetFragment
import zallerio.viewmodel.ZalleRioDetailViewModel

/**
 * Clicks in the cool-font detail grid: a letter opens the letter screen of the open font. The
 * action row opens the unlock sheet on a locked font, opens it on the download of a free font
 * and starts that download, applies an added or applied font, and does nothing while it
 * downloads.
 */
class PreviewItemClickListener(private val activity: ZalleRioDetailActivity) : PreviewListener {

    private val source: String
        get() = activity.intent.getStringExtra("key_source") ?: ""

    override fun onLetterClick(letter: ZalleRioPreviewLetter) {
        val resource = ZalleRio.zalleRioDetailResource ?: return
        val intent = Intent(activity, ZalleRioLetterActivity::class.java)
        intent.putExtra("key_resource", resource)
        intent.putExtra("key_letter", letter.text)
        intent.putExtra("key_source", source)
        activity.startActivity(intent)
    }

    override fun onActionClick(status: ActionStatus) {
        when (status) {
            ActionStatus.LOCKED -> {
                ViewModelProvider(activity)[ZalleRioDetailViewModel::class.java].reportUnlockClick(activity.intent)
                showUnlockSheet(0)
            }
            ActionStatus.NEED_DOWNLOAD -> {
                showUnlockSheet(1)
                activity.startDownload()
            }
            ActionStatus.DOWNLOADING -> Unit
            ActionStatus.ADD, ActionStatus.ADDED -> activity.onApply(activity, activity.binding.recyclerList, 0)
        }
    }

    private fun showUnlockSheet(mode: Int) {
        val spec = BannerUtils.buildSpec(source, ZalleRio.zalleRioDetailResource)
        val sheet = UnlockSheetFragment.setMode(mode).setTrackSpec(spec).newInstance(activity)
        UnlockSheetFragment.show(sheet, activity.supportFragmentManager)
    }
}
