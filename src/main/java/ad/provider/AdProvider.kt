/*
 * Describes an ad source, matched by name, that builds loaders and displayable ad instances for an
 * ad unit.
 */
package ad.provider

import com.kk.adpack.config.AdUnit
import adlistener.AdUnitListener
import adinstance.AdInstance
import adloader.AdLoader

interface AdProvider {

    val name: String

    fun createLoader(oid: String, item: AdUnit, listener: AdUnitListener): AdLoader

    fun createView(oid: String, item: AdUnit, listener: AdUnitListener): AdInstance

}
