package com.bralerix.data.model

import ads.NativeAdData

/**
 * A native ad's place in a content list; ad is null until one is loaded for it. hasShow is
 * cleared while a full-screen ad covers the list, and the row then hides the ad.
 */
class NativeAdItem(val ad: NativeAdData?) : Item {
    var hasShow = true
}
