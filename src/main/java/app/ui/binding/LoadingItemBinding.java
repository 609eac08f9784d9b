/*
 * Inflates the loading_item layout, whose root is a FrameLayout, and wraps that root as the
 * binding's only view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import java.util.Objects;

public final class LoadingItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    public LoadingItemBinding(
            @NonNull FrameLayout frameRoot) {
        this.frameRoot = frameRoot;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameRoot;
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only provides layout params and the caller adds the
        // view itself. A root of another type fails with ClassCastException at the cast below.
        View root = inflater.inflate(R.layout.loading_item, parent, false);
        Objects.requireNonNull(root, "rootView");
        return new LoadingItemBinding((FrameLayout) root);
    }
}
