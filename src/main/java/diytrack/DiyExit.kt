package diytrack

/** How the user left the DIY maker, as reported in the exit event. */
sealed class DiyExit(val value: String)

/** Left through the exit dialog's leave button. */
object ConfirmedExit : DiyExit("confirm")

/** Left with nothing changed, so no dialog was asked. */
object DirectExit : DiyExit("direct")

/** The exit dialog was closed (the user stayed, or left through it). */
object DismissedExit : DiyExit("dismiss")
