package diycreate

/** What the DIY maker's pages ask of the maker (posted as actionEvent, see DiyActionClickHandler). */
interface DiyActionListener {
    fun onNavigateBack()
    fun onDialogDismissed()
    fun hidePreviewIfShown()
}
