/*
 * Builds a font-list row from its layout. inflate creates the row, adds it to the parent when
 * asked, and hands the FrameLayout root to the private constructor. The constructor looks up the
 * six child views by id once and keeps them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** A row of the DIY font list (layout item_diy_font_view_holder). */
public final class ItemDiyFontViewHolderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgLoading;

    @NonNull
    public final View bgSelected;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView tvContent;

    private ItemDiyFontViewHolderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.bgLoading = rootView.findViewById(R.id.bgLoading);
        this.bgSelected = rootView.findViewById(R.id.bgSelected);
        this.ivContent = rootView.findViewById(R.id.ivContent);
        this.ivSelected = rootView.findViewById(R.id.ivSelected);
        this.loadingBar = rootView.findViewById(R.id.loadingBar);
        this.tvContent = rootView.findViewById(R.id.tvContent);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyFontViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false still lets the parent supply
        // layout params from the root's layout_ attributes. Whether to attach is decided just
        // below.
        View root = inflater.inflate(R.layout.item_diy_font_view_holder, parent, false);
        // The parent must be non-null whenever attachToParent is true, since it is used here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemDiyFontViewHolderBinding((FrameLayout) root);
    }
}
