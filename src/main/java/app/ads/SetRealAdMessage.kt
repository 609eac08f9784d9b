/*
 * Defers building the setRealAd log text until the function is invoked.
 */
package app.ads

class SetRealAdMessage(val slot: BaseAdSlot) :()-> String {
    override fun invoke(): String = "${slot.oid} , setRealAd"
}
