package singular

/**
 * Lazy log text of the Singular revenue report.
 */
class SingularAppLovinError(private val result: Any) : () -> String {
    override fun invoke(): String = "AppLovin revenue not sent: $result"
}
