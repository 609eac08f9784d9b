package com.bralerix.ui.dialog.appexchange

/**
 * What the app-exchange dialog does with its host when the user leaves it: DEFAULT keeps the host
 * open.
 */
enum class AppExchangeStay {
    DEFAULT,
}
