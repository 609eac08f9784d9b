/*
 * Scroll listener attached to each theme row. When a row's scrolling comes to rest
 * (SCROLL_STATE_IDLE) it calls ScrollHelper.onIdle; the dragging and settling states are ignored.
 */
package menu.theme;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollHelper;

public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ScrollHelper.onIdle();
        }
    }
}
