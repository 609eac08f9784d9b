package diyselect

import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem

/** What the DIY maker's tab pages report when the user picks one of their items. */
interface DiyItemSelectListener {
    fun onButtonItemSelected(item: DiyButtonItem?)
    fun onFontSelected(item: DiyFontInfoItem?)
    fun onButtonEffectSelected(item: ButtonEffectItem?)
    fun onSoundItemSelected(item: DiySoundItem?)
    fun onBgItemSelected(item: DiyBgSelectItem)
    fun onNothingSelected()
}
