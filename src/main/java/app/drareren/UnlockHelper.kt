package app.drareren

import track.ThemeTabType

object UnlockHelper {
    /** The part that [type] names; none names the keyboard. */
    fun matchUnlockType(type: String?): String =
        ThemeTabType.values().firstOrNull { it.type == type }?.type ?: ThemeTabType.KEYBOARD.type
}
