package factory

/**
 * Lazy log text for a slot whose loaded ad is not a view ad.
 */
class AdNotFoundLog(private val oid: String) : () -> String {
    override fun invoke(): String = "$oid: the loaded ad is not a native ad"
}
