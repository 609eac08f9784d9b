/*
 * Holds the unlock dialog's state: the list of unlock items, the ids unlocked so far, and a set of
 * LiveData streams the dialog observes. Each stream pairs a MutableLiveData that writers set with
 * a read-only LiveData getter for observers, and one-shot signals are wrapped in Event.
 * loadUnlockItems fills the list from the theme's locked types and the stored prefs, and the
 * counting helpers read that same list.
 */
package com.quaberia.diy.theme.complete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyThemeState
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.bralerix.model.CustomTheme2
import prefs.DiyUnlockPrefs
import java.util.HashSet
import event.Event

class DiyUnlockViewModel : ViewModel() {

    val unlockItems = MutableLiveData<List<DiyUnlockItem>>()
    val unlockItemsLive: LiveData<List<DiyUnlockItem>>
        get() = unlockItems

    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEventLive: LiveData<Event<Boolean>>
        get() = loadingEvent

    val unlockedCount = MutableLiveData<Int>()
    val unlockedCountLive: LiveData<Int>
        get() = unlockedCount

    val titleVisible = MutableLiveData<Boolean>()
    val titleVisibleLive: LiveData<Boolean>
        get() = titleVisible

    val resultEvent = MutableLiveData<Unit>()
    val resultEventLive: LiveData<Unit>
        get() = resultEvent

    val itemEvent = MutableLiveData<Event<DiyUnlockItem>>()
    val itemEventLive: LiveData<Event<DiyUnlockItem>>
        get() = itemEvent

    val progressEvent = MutableLiveData<Event<Pair<Int, Boolean>>>()
    val progressEventLive: LiveData<Event<Pair<Int, Boolean>>>
        get() = progressEvent

    val countEvent = MutableLiveData<Event<Int>>()
    val countEventLive: LiveData<Event<Int>>
        get() = countEvent

    val dismissEvent = MutableLiveData<Event<Boolean>>()
    val dismissEventLive: LiveData<Event<Boolean>>
        get() = dismissEvent

    val retryEvent = MutableLiveData<Event<Boolean>>()
    val retryEventLive: LiveData<Event<Boolean>>
        get() = retryEvent

    val themeState = MutableLiveData<DiyThemeState>()
    val themeStateLive: LiveData<DiyThemeState>
        get() = themeState

    var completeTheme: DiyCompleteTheme? = null
    var selectedItem: DiyUnlockItem? = null
    var mode: Int = 2
    var pendingLoad = false

    /**
     * Holds the type strings of unlocked items; because it is a set, each type is counted only
     * once.
     */
    val unlockedIds = HashSet<String>()

    /**
     * Counts the items flagged hasUnlocked, and returns 0 before any list is loaded.
     */
    fun countUnlocked(): Int {
        val items = unlockItems.value ?: return 0
        return items.count { it.hasUnlocked }
    }

    /**
     * Returns false before a list is loaded, but true for an empty list, since 0 equals 0.
     */
    fun isAllUnlocked(): Boolean {
        val items = unlockItems.value ?: return false
        return items.size == countUnlocked()
    }

    fun clearLoading() {
        unlockItems.value?.let { items ->
            items.forEach { it.hasLoading = false }
            // Reassigning the same list notifies observers of the cleared flags.
            unlockItems.value = items
        }
    }

    /**
     * One item for each locked part of [diyTheme]; parts unlocked in an earlier session start
     * unlocked.
     */
    fun loadUnlockItems(context: Context, theme: CustomTheme2, diyTheme: DiyCompleteTheme) {
        // Stored unlocks are matched by the type's toString, which is the same string kept in
        // unlockedIds.
        val stored = DiyUnlockPrefs.unlockedTypes
        // A null lockGroup gives no items, which isAllUnlocked then reports as all unlocked.
        val items = (diyTheme.lockGroup?.lockedTypes() ?: emptyList()).map { type ->
            DiyUnlockItem(type).apply {
                if (stored.contains(type.toString())) {
                    hasUnlocked = true
                    unlockedIds.add(type.toString())
                }
            }
        }
        unlockItems.value = items
        // Example: 5 locked types with 2 of them found in prefs gives DiyThemeState(2, 5).
        themeState.value = DiyThemeState(countUnlocked(), items.size)
    }
}
