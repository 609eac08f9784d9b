/*
 * Builds tab-change log text, reading SuperDetailBanner.changeSize when invoked rather than when
 * constructed.
 */
package telmelia

class LogTabChangedSize(
    val isRefresh: Boolean
) : Function0<String> {
    override fun invoke(): String {
        return "SuperThemeBannerAd-> onTabChanged: changeSize: ${SuperDetailBanner.changeSize} , isRefresh: $isRefresh"
    }
}
