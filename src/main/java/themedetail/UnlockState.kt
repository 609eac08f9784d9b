package themedetail

/**
 * Where a theme on its detail page stands: locked (DOWNLOADING: its unlock dialog opens first),
 * free to download (UNLOCK, UNLOCKED), downloading (PREPARING) or ready to apply (APPLY,
 * UNPREPARED).
 */
enum class UnlockState {
    UNLOCK,
    UNLOCKED,
    APPLY,
    UNPREPARED,
    DOWNLOADING,
    PREPARING
}
