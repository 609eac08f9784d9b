package com.quaberia.diy.theme.complete.model

/**
 * One locked part of a DIY theme in the unlock list. [type] is the part's code: 0 background,
 * 1 key border, 2 key colours and font, 3 button effect, 4 sound.
 */
class DiyUnlockItem(val type: Int) {
    var hasUnlocked = false
    var hasLoading = false
    var enabledUnlock = true
}
