/*
 * Pairs a FrameLayout root with an ad container view, giving direct field access to both; the
 * constructor only stores its two arguments, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdFrameBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final AdContainerView adContainer;

    public AdFrameBinding2(
            @NonNull FrameLayout frameRoot,
            @NonNull AdContainerView adContainer) {
        this.frameRoot = frameRoot;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameRoot;
    }
}
