package feed

import callback.AdCallback

/** Hears how a feed ad load started by [fragment] ends; [attempt] counts the loads so far. */
class FeedAdLoadCallback(fragment: FeedFragment, private val attempt: Int) : AdCallback {
    override fun onAdError(oid: String, errorMsg: String) {
        AdCallback.logFailedLoad(oid, "attempt $attempt: $errorMsg")
    }
}
