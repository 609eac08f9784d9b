package themedownload

/**
 * What the theme download page does for its handlers: bring its recommendations up by
 * collapsing the header.
 */
fun interface ThemeDownloadContract {
    fun collapseAppBarIfNeeded()
}
