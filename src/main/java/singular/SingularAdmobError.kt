package singular

/**
 * Lazy log text of the Singular revenue report.
 */
class SingularAdmobError(private val adUnit: String) : () -> String {
    override fun invoke(): String = "AdMob revenue not sent, unit $adUnit"
}
