package com.bralerix.data.model.pack

/** Whether the part [type] (a ThemeTabType's type) of the shown pack is unlocked. */
class RalveTraUnlockState(var type: String, var isUnlock: Boolean = false)
