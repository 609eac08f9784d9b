package builtin

import themes.ThemeData

/** A theme that comes with the app itself (the app's own package). */
class DefaultTheme(name: String, packageName: String) : ThemeData(name, packageName)
