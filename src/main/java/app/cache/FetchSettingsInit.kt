/*
 * Function object that writes a fixed constant into field a of its argument.
 */
package app.cache

import c9.i_2

object FetchSettingsInit : (i_2.a_2) -> Unit {
    override fun invoke(settings: i_2.a_2) {
        settings.a = 0x15180
    }
}
