package emoji

import com.android.inputmethod.latin.LatinIME

/** Applies a change of the emoji key setting to the running keyboard. */
object EmojiKeyManager {
    @JvmStatic
    fun refresh() {
        LatinIME.instance?.layoutController?.refresh()
    }
}
