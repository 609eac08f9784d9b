package com.bralerix.data.model.partner

/**
 * The image of the partner entry icon.
 */
class AppLuckEntryCreative(var src: String? = null)
