/*
 * Supplies the log text for the banner tab-change out-of-limit case when invoked.
 */
package telmelia

object LogTabChangedOutLimit : Function0<String> {
    override fun invoke(): String {
        return "SuperThemeBannerAd-> onTabChanged: out limit"
    }
}
