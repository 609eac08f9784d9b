package common

/**
 * How the user reached a home list, passed as "extra_home_list_entry_type".
 */
enum class HomeEntryType {
    SWITCH_TAB,
    HOME_SLIDE,
    JUMP_TAG,
    JUMP_MINE,
}
