package policy

/**
 * Lazy log text of one show check.
 */
class ShowCheckLog(private val policy: AdPolicy.Policy, private val canShow: Boolean) : () -> String {
    override fun invoke(): String = "showCheck: $policy, canShow: $canShow"
}
