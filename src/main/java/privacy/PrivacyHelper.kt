package privacy

import android.app.Dialog

object PrivacyHelper {
    /**
     * Countries where the privacy dialog must be agreed to (EU and EEA, with the UK); it shows
     * there without a reject button.
     */
    @JvmField
    val euRegionCodes = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB",
    )

    /**
     * The dialog on screen, or null; a second consent callback shows none while it is showing.
     */
    @JvmField
    var privacyDialog: Dialog? = null
}
