/*
 * Forwards each blur value reported by the blur panel to the preview fragment's view model.
 */
package diy.preview

import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout

class DiyBlurListener(val fragment: DiyPreviewFragment) : DiyBgBlurLayout.OnBlurChangedListener {
    override fun onBlurChanged(blur: Float) {
        fragment.viewModel.updateBlur(blur)
    }
}
