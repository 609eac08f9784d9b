package menu

/** The keyboard's "theme manage" entry; [source] names where it sits ("toolbar" or the menu). */
class ThemeManageEntry(@JvmField val source: String?)
