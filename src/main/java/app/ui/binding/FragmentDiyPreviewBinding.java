/*
 * Carries the views of the DIY preview screen: the root, the keyboard preview, five editing panels
 * of distinct types, two control frames, a close button and an ad container. It does no lookup of
 * its own. Whoever builds it finds each view and passes it to the public constructor, which stores
 * them in final fields, so the binding keeps the views chosen at build time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout;
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiyFontAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout;
import com.quaberia.diy.theme.preview.layout.DiySoundLayout;

/** The DIY preview (layout fragment_diy_preview): the keyboard and one editing panel. */
public final class FragmentDiyPreviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final DiyButtonAlphaLayout diyAlphaLayout;

    @NonNull
    public final DiyBgBlurLayout diyBlurLayout;

    @NonNull
    public final DiyFontAlphaLayout diyFontAlphaLayout;

    @NonNull
    public final DiyFontColorLayout diyFontLayout;

    @NonNull
    public final DiySoundLayout diySoundLayout;

    @NonNull
    public final FrameLayout flKbControl;

    @NonNull
    public final FrameLayout flKbControl2;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final KeyboardViewLayout kbLayout;

    /**
     * The two FrameLayout arguments share a type, so passing flKbControl and flKbControl2 in the
     * wrong order compiles without complaint. Each panel has its own class, so the compiler
     * catches a mix-up among those.
     */
    public FragmentDiyPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer, @NonNull DiyButtonAlphaLayout diyAlphaLayout,
            @NonNull DiyBgBlurLayout diyBlurLayout, @NonNull DiyFontAlphaLayout diyFontAlphaLayout,
            @NonNull DiyFontColorLayout diyFontLayout, @NonNull DiySoundLayout diySoundLayout,
            @NonNull FrameLayout flKbControl, @NonNull FrameLayout flKbControl2,
            @NonNull AppCompatImageView ivClose, @NonNull KeyboardViewLayout kbLayout) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.diyAlphaLayout = diyAlphaLayout;
        this.diyBlurLayout = diyBlurLayout;
        this.diyFontAlphaLayout = diyFontAlphaLayout;
        this.diyFontLayout = diyFontLayout;
        this.diySoundLayout = diySoundLayout;
        this.flKbControl = flKbControl;
        this.flKbControl2 = flKbControl2;
        this.ivClose = ivClose;
        this.kbLayout = kbLayout;
    }

    /**
     * Returns the ConstraintLayout type so callers can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
