/*
 * Holds the keyboard page's root and seven children in public final fields, filled once by the
 * public constructor from views and a nested binding the caller has already made. The page reads
 * the buttons, preview image, progress and status view through these fields, and getRoot returns
 * the ConstraintLayout passed first. No lookup or check happens here.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

import app.ui.binding.ProgressBarBinding;

/**
 * A super-theme pack's keyboard page (layout fragment_theme_pack_keyboard_detail): the theme's
 * preview, its unlock / download / apply buttons, the download progress and the status page.
 */
public final class ThemePackKeyboardDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnApply;
    @NonNull
    public final AppCompatButton btnDownload;
    @NonNull
    public final CenterTextLayout btnUnlock;
    @NonNull
    public final ConstraintLayout flContentLayout;
    @NonNull
    public final AppCompatImageView imgThemePreview;
    /**
     * This field is a nested binding, not a view, so the progress views are reached one level down
     * through it.
     */
    @NonNull
    public final ProgressBarBinding progressBar;
    @NonNull
    public final StatusPageView viewDetailStatus;

    /**
     * rootView and flContentLayout share a type, as do btnApply and btnDownload, so swapped
     * arguments compile and bind the wrong view; callers must keep this order.
     */
    public ThemePackKeyboardDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
            @NonNull CenterTextLayout btnUnlock, @NonNull ConstraintLayout flContentLayout,
            @NonNull AppCompatImageView imgThemePreview, @NonNull ProgressBarBinding progressBar,
            @NonNull StatusPageView viewDetailStatus) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlock = btnUnlock;
        this.flContentLayout = flContentLayout;
        this.imgThemePreview = imgThemePreview;
        this.progressBar = progressBar;
        this.viewDetailStatus = viewDetailStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
