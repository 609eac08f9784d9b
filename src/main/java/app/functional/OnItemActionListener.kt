package app.functional

/** Called with the adapter position of the item whose action was taken. */
fun interface OnItemActionListener {
    fun onAction(position: Int)
}
