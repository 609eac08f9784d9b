/*
 * Supplies the log text for the banner auto-refresh out-of-limit case when invoked.
 */
package telmelia

object LogAutoRefreshOutLimit : Function0<String> {
    override fun invoke(): String {
        return "SuperThemeBannerAd-> onAutoRefresh: out limit"
    }
}
