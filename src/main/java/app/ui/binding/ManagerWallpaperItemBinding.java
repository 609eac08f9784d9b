/*
 * Binds an inflated wallpaper manager cell. bind finds the preview, delete and mark images in
 * turn, and only if all three exist does it cast the root to CardView and build the binding. The
 * card itself is the root, exposed both as cardView and through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * Views of one cell of the wallpaper manager (layout manager_wallpaper_item): the preview, its
 * type badge and its delete button, on a card.
 */
public final class ManagerWallpaperItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView previewIV;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivMark;

    private ManagerWallpaperItemBinding(@NonNull CardView cardView, @NonNull AppCompatImageView previewIV,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMark) {
        this.cardView = cardView;
        this.previewIV = previewIV;
        this.ivDelete = ivDelete;
        this.ivMark = ivMark;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return cardView;
    }

    @NonNull
    public static ManagerWallpaperItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the code falls through
        // with that id still set.
        int id = R.id.previewIV;
        AppCompatImageView previewIV = ViewBindings.findChildViewById(rootView, id);
        if (previewIV != null) {
            id = R.id.ivDelete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                id = R.id.ivMark;
                AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
                if (ivMark != null) {
                    // The cast throws ClassCastException if the cell's root is not a CardView.
                    return new ManagerWallpaperItemBinding((CardView) rootView, previewIV, ivDelete, ivMark);
                }
            }
        }
        // Reached only after a failed lookup. If previewIV is found but ivDelete is not, id is
        // R.id.ivDelete, the message names that view, and ivMark is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
