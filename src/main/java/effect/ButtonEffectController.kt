package effect

import androidx.fragment.app.Fragment
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import diyselect.DiyItemSelectListener
import holder.ButtonEffectViewHolder

/** The DIY button-effect list: the picked item, its row, and applying it to the theme. */
class ButtonEffectController(@JvmField val fragment: Fragment) {

    @JvmField
    var selectedItem: ButtonEffectItem? = null

    @JvmField
    var selectedHolder: ButtonEffectViewHolder? = null

    /** Hands [item] to the DIY screen, which puts it on the theme being made. */
    fun applyEffect(item: ButtonEffectItem) {
        (fragment.activity as? DiyItemSelectListener)?.onButtonEffectSelected(item)
    }
}
