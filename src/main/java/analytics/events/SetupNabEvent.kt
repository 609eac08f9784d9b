package analytics.events

import analytics.Analytics
import app.ads.BaseAdSlot

/**
 * Shared base ad slot identified by this key; also reports the taps on the keyboard setup sheet.
 */
object SetupNabEvent : BaseAdSlot("kb_setup_nab") {
    /** The ad slot the setup sheet shows its ad in: this one. */
    val adSlot: BaseAdSlot
        get() = this

    /** The result a setup sheet hands back when it closes at this step (5 = closed by the user). */
    fun getSetupResultCode(step: Int): String = "result_step$step"

    fun sendSetup1SystemClickEvent() {
        Analytics.logEvent("kb_setup1", "system_click", null)
    }

    fun sendSetup1KeyboardClickEvent() {
        Analytics.logEvent("kb_setup1", "keyboard_click", null)
    }

    fun sendSetup1BtnCloseClickEvent(step: Int) {
        Analytics.logEvent("kb_setup1", "close_click", mapOf("step" to step.toString()))
    }
}
