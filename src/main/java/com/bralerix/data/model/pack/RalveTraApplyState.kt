package com.bralerix.data.model.pack

/** Whether the part [type] (a ThemeTabType's type) of the shown pack has been applied. */
class RalveTraApplyState(var type: String, var isApplied: Boolean = false)
