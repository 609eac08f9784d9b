package policy

import adcore.AdManager

/**
 * The show policy of full-screen slots: whether each oid is enabled by the ad config, how often a
 * show was asked for and given, and which oids wait to show once loaded.
 */
object AdPolicy {
    @JvmField
    val pending: MutableSet<String> = LinkedHashSet()

    private val policies = HashMap<String, Policy>()

    fun policyFor(oid: String): Policy = policies.getOrPut(oid) { Policy(oid) }

    class Policy(val oid: String) {
        /**
         * An oid that the ad config does not list, or lists as disabled, is off.
         */
        val enabled: Boolean
            get() = AdManager.config.find(oid)?.enabled ?: false
        val stats = Stats()

        override fun toString(): String = "Policy(oid=$oid, enabled=$enabled, attempts=${stats.attempts}, shown=${stats.shown})"
    }

    class Stats {
        var attempts = 0
        var shown = 0
    }
}
