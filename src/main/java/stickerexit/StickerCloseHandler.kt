package stickerexit

import app.analytics.event.DetailExitEvent
import com.bralerix.ui.detail.StickerDetailActivity

/** What the sticker detail page does as its close icon shuts it, the same as its back press. */
object StickerCloseHandler {
    fun onClose(activity: StickerDetailActivity) {
        DetailExitEvent.show(activity)
    }
}
