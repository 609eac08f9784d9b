package fontcore

import android.content.Intent
import app.designer.status.ActionStatus
import app.designer.ui.PreviewListener
import app.designer.ui.ZalleRioPreviewLetter
import com.bralerix.modularization.ZalleRio
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.ZalleRioLetterActivity
import tracking.BannerUtils
import unlock.sheet.UnlockSheetFragment

/**
 * Clicks in the cool-font detail grid: a letter opens the letter screen of the open font; the
 * action row unlocks (sheet in mode 0), downloads (sheet in mode 1) or applies the font, and does
 * nothing while it downloads.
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
            ActionStatus.LOCKED -> showUnlockSheet(0)
            ActionStatus.NEED_DOWNLOAD -> showUnlockSheet(1)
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
