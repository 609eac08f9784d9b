/*
 * Supplies a fixed message saying the version has not changed.
 */
package ad.config

object VersionUnchangedText : Function0<String> {
    override fun invoke(): String {
        return "version not changed"
    }
}
