/*
 * Groups the views of a detail page so its owner can drive them: a preview layout, three action
 * buttons and a nested ProgressBarBinding for the progress row. Every view is handed to the public
 * constructor and kept unchanged. Because rootView is private, the page root is reached only
 * through getRoot, which returns it as a ConstraintLayout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.themes.group.zallerio.RalveTraZalleRioLayout;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * A super-theme pack's cool-font page (layout fragment_theme_pack_zallerio_detail): the font's
 * preview, its unlock / download / apply buttons and the download progress.
 */
public final class RalveTraZalleRioDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnApply;
    @NonNull
    public final AppCompatButton btnDownload;
    @NonNull
    public final CenterTextLayout btnUnlock;
    @NonNull
    public final RalveTraZalleRioLayout previewView;
    /**
     * This is a nested binding rather than a bare view, so the bar and its label are reached
     * through progressBar.progressBar and progressBar.text, or through their alias fields.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    public RalveTraZalleRioDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
            @NonNull CenterTextLayout btnUnlock, @NonNull RalveTraZalleRioLayout previewView,
            @NonNull ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlock = btnUnlock;
        this.previewView = previewView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
