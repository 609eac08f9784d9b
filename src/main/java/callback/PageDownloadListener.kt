package callback

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.bralerix.ui.PartnerWebPageActivity

/**
 * A download link on the partner page opens in an app that can take it, if any.
 */
class PageDownloadListener(private val activity: PartnerWebPageActivity) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        url ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }
}
