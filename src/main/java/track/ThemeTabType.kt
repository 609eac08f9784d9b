package track

/**
 * The parts of a super-theme pack, each a tab of the pack's page; [type] names the part in the
 * pack's unlock and apply states and in events.
 */
enum class ThemeTabType(val type: String) {
    KEYBOARD("keyboard"),
    WALLPAPER("wallpaper"),
    COOL_FONT("cool_font");

    val value: String get() = type
}
