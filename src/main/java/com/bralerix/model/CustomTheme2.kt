package com.bralerix.model

import android.graphics.Color
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySound

/**
 * A keyboard theme the user makes in the DIY maker: key border style and opacity, key text
 * colour, alpha and font, background blur, key-press effect and sound. The keyboard preview draws from it.
 */
class CustomTheme2 {
    var isSaved = false

    /** 0 flat, 1 normal, 2 a picture button ([buttonInfo]). */
    var keyBorderStyle = 2
        private set
    var buttonInfo: ButtonInfo? = ButtonInfo.getDefault()
        private set
    var keyBorderOpacity = 255

    var textColor = Color.WHITE
    var textAlpha = 255
    var textFont: String? = null

    /** Background blur radius, 0 for none. */
    var blur = 0f

    private var effect: ButtonEffectItem? = null
    val buttonEffect: ButtonEffectItem?
        get() = effect

    private var keySound: DiySound? = null
    val sound: DiySound?
        get() = keySound

    fun setKeyBorderStyle(style: Int, info: ButtonInfo?) {
        keyBorderStyle = style
        buttonInfo = info
    }

    fun setButtonEffect(item: ButtonEffectItem) {
        effect = item
    }

    fun setSound(sound: DiySound) {
        keySound = sound
    }
}
