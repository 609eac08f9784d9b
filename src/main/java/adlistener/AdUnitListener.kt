package adlistener

import adinstance.AdInstance

/**
 * Events of one ad unit of one provider, reported by the provider's ad to the slot that loads it.
 */
interface AdUnitListener {
    fun onLoaded(ad: AdInstance)
    fun onLoadFailed(ad: AdInstance, error: String)
    fun onShown(ad: AdInstance)
    fun onShowFailed(ad: AdInstance, error: String)
    fun onClicked(ad: AdInstance)
    fun onRewarded(ad: AdInstance)
    fun onClosed(ad: AdInstance)
}
