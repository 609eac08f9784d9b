package com.quaberia.diy.theme.res.font.model

import font.DiyFont

/** How a font's download ended. */
class LoadFontResult(val font: DiyFont, val hasSuccess: Boolean)
