/*
 * Holds the set-as dialog's root and five child views in final fields, so the dialog reaches its
 * three target options, ad card and progress spinner through fields rather than by lookup. The
 * public constructor only stores views the caller has already found; it inflates, searches and
 * checks nothing. getRoot returns the ConstraintLayout passed first.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the puzzle wallpaper's set-as dialog (layout dialog_puzzle_wallpaper_set); the dialog
 * looks them up itself.
 */
public final class DialogPuzzleWallpaperSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView adContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView setAsBothTV;

    @NonNull
    public final AppCompatTextView setAsLockscreenTV;

    @NonNull
    public final AppCompatTextView setAsWallpaperTV;

    /**
     * The three text views share one type, so swapped arguments still compile and wire a click to
     * the wrong set-as choice; callers must keep this order.
     */
    public DialogPuzzleWallpaperSetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView setAsBothTV,
            @NonNull AppCompatTextView setAsLockscreenTV, @NonNull AppCompatTextView setAsWallpaperTV) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
