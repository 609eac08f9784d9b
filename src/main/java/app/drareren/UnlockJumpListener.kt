package app.drareren

/** The page that hosts the unlock page: a part's card or apply opens that part, find more opens the pack list. */
interface UnlockJumpListener {
    fun onJump(type: String)

    fun onFindMore()
}
