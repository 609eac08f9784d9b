/*
 * Holds a LinearLayout root containing an icon and a RecyclerView. The constructor stores the
 * three views as given and getRoot returns the LinearLayout. No inflation or lookup happens here,
 * so the caller supplies all three from one layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithIconBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerList;

    public ListWithIconBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
