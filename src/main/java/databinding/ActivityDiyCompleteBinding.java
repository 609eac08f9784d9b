/*
 * Groups the views of the DIY theme's complete screen. The caller finds each view and passes all
 * of them to the public constructor. The binding then exposes them as fields, and getRoot returns
 * the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.quaberia.diy.theme.preview.KeyboardViewLayout;

/** The DIY theme's complete screen (layout activity_diy_complete). */
public final class ActivityDiyCompleteBinding implements ViewBinding {

    /**
     * The root is private and is read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final KeyboardViewLayout keyboardView;

    @NonNull
    public final FrameLayout llControl;

    /**
     * The progress area is held as its own nested binding rather than a view, so its inner views
     * are reached through it.
     */
    @NonNull
    public final ProgressLayoutBinding progressBar;

    /**
     * Arguments must arrive in the same order as the parameters; each one is stored unchanged in
     * the field of the same name.
     */
    public ActivityDiyCompleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer, @NonNull AppCompatButton btnAction,
            @NonNull AppCompatImageView ivBack, @NonNull KeyboardViewLayout keyboardView,
            @NonNull FrameLayout llControl, @NonNull ProgressLayoutBinding progressBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnAction = btnAction;
        this.ivBack = ivBack;
        this.keyboardView = keyboardView;
        this.llControl = llControl;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
