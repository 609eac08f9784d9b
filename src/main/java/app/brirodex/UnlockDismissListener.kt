package app.brirodex

/** The page that hosts the unlock page: told when that page has slid away. */
interface UnlockDismissListener {
    fun onDismiss()
}
