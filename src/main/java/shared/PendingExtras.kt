package shared

import android.os.Bundle

/**
 * Extras left by one screen for the next one that opens, e.g. the Britenix type and group the
 * keyboard tryout was started for.
 */
object PendingExtras {
    @JvmField
    var bundle: Bundle? = null
}
