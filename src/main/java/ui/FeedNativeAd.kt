package ui

import app.ads.AdLoader

/** The native ad slot of a feed list. */
class FeedNativeAd(oid: String) : AdLoader(oid)
