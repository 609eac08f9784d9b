package com.quaberia.diy.theme.complete.model

/** How many of a DIY theme's locked parts are unlocked, out of [total]. */
class DiyThemeState(val unlocked: Int, val total: Int)
