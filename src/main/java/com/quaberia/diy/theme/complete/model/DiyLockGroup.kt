package com.quaberia.diy.theme.complete.model

import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * The lock of each part picked for a DIY theme. A part whose lock is not [Lock.LOCK_NONE] has to
 * be unlocked before the theme is saved with it.
 */
class DiyLockGroup {
    private val locks = HashMap<Int, Lock>()

    fun setBackgroundLock(lock: Lock) {
        locks[TYPE_BACKGROUND] = lock
    }

    fun setButtonLock(lock: Lock) {
        locks[TYPE_BUTTON] = lock
    }

    fun setFontLock(lock: Lock) {
        locks[TYPE_FONT] = lock
    }

    fun setEffectLock(lock: Lock) {
        locks[TYPE_EFFECT] = lock
    }

    fun setSoundLock(lock: Lock) {
        locks[TYPE_SOUND] = lock
    }

    /** The part codes that are locked, in code order. */
    fun lockedTypes(): List<Int> =
        locks.filterValues { it.type != Lock.LOCK_NONE }.keys.sorted()

    companion object {
        const val TYPE_BACKGROUND = 0
        const val TYPE_BUTTON = 1
        const val TYPE_FONT = 2
        const val TYPE_EFFECT = 3
        const val TYPE_SOUND = 4
    }
}
