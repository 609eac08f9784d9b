package com.bralerix.data.model

import ads.NativeAdData

/**
 * A native ad's place in a content list; ad is null until one is loaded for it.
 */
class NativeAdItem(val ad: NativeAdData?) : Item
