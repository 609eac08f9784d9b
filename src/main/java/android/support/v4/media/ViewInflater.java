package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's own view helper that R8 placed in a library package: inflates a layout with the
 * context of a view.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** Inflates [layout] with the context of [parent] into [root], attaching only when asked. */
    public static View inflate(View parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
