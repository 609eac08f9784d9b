package app.tabs

/** Tab title sizes in sp: [normal] for unselected tabs, [selected] for the selected one. */
class TabTextSizes(val normal: Float, val selected: Float) {
    companion object {
        @JvmField
        val defaultSizes = TabTextSizes(15f, 17f)
    }
}
