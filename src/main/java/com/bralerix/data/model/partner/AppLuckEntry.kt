package com.bralerix.data.model.partner

/**
 * The partner (offer-wall) entry of a home screen: its icon and the page that a click opens.
 */
class AppLuckEntry(
    var title: String? = null,
    var url: String? = null,
    var creative: AppLuckEntryCreative? = null,
)
