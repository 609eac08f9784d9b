/*
 * Gathers the views of a theme page: an outer and an inner FrameLayout, an icon, a title, a
 * divider, a LinearLayoutCompat of buttons and four CenterTextLayout views. The constructor copies
 * each of its ten arguments into the same-named field. getRoot returns rootFrame rather than
 * contentFrame. The class performs no view lookup, so the caller must pass views from one inflated
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;

public final class ThemePageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CenterTextLayout leftText;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CenterTextLayout topText;

    @NonNull
    public final CenterTextLayout middleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CenterTextLayout bottomText;

    /**
     * Four parameters share the CenterTextLayout type and two share FrameLayout, so a misordered
     * call still compiles. The order here is leftText, topText, middleText, then bottomText, with
     * other views in between.
     */
    public ThemePageBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout contentFrame,
            @NonNull AppCompatImageView iconView,
            @NonNull CenterTextLayout leftText,
            @NonNull LinearLayoutCompat buttonLayout,
            @NonNull View dividerView,
            @NonNull CenterTextLayout topText,
            @NonNull CenterTextLayout middleText,
            @NonNull AppCompatTextView titleText,
            @NonNull CenterTextLayout bottomText) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.leftText = leftText;
        this.buttonLayout = buttonLayout;
        this.dividerView = dividerView;
        this.topText = topText;
        this.middleText = middleText;
        this.titleText = titleText;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
