package com.bralerix.data.model.wallpaper

/**
 * Whether a wallpaper may be used: 0 locked (it takes a rewarded ad), 1 unlocked.
 */
class State(var value: Int)

/** Takes over the value of [state]. */
fun State.set(state: State) {
    value = state.value
}
