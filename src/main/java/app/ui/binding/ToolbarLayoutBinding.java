package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a page's toolbar: its root and the "more" button. Its owner looks the views up.
 */
public final class ToolbarLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView appMore;

    public ToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appMore) {
        this.rootView = rootView;
        this.appMore = appMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
