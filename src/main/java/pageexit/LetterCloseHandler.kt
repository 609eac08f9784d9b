package pageexit

import com.bralerix.zallerio.ZalleRioLetterActivity
import slots.LetterAdSlots

/** What the letter page does as its close icon shuts it, the same as its back press. */
object LetterCloseHandler {
    fun onClose(activity: ZalleRioLetterActivity) {
        LetterAdSlots.instance.show(activity)
    }
}
