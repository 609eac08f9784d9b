/*
 * Builds a message naming the current AdFacade version, read again on every call.
 */
package ad.config

object AdConfigVersionText : Function0<String> {
    override fun invoke(): String {
        return "adConfig version ${AdFacade.version}"
    }
}
