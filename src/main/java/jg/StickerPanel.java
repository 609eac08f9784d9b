/*
 * The recent sticker panel is built in code as three children of a FrameLayout. They are a
 * 4-column grid fed by its own StickerAdapter, a centred progress bar that shows from the start,
 * and a centred empty page that starts hidden. After construction, visibility changes only through
 * hideLoading, hideEmptyView or direct use of the public emptyView. The empty page's content comes
 * from EmptyView.bind.
 */
package jg;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The keyboard's panel of recent stickers: a grid, a loading spinner and an empty page. */
public class StickerPanel extends FrameLayout {
    public static int $r8$clinit;
    public static int mode;
    public static int j;
    public static int sequence;
    public static int h;

    private final RecyclerView recyclerView;
    private final ProgressBar loadingView;
    public final EmptyView emptyView;
    private final StickerAdapter adapter = new StickerAdapter();
    public View.OnClickListener recentEmptyClickListener;

    public StickerPanel(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        // Children draw in the order they are added, so the spinner and the empty page sit on top
        // of the grid.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new EmptyView(context);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public StickerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View.OnClickListener getRecentEmptyClickListener() {
        return recentEmptyClickListener;
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    /** An image above a message; its action, when given, runs on a click. */
    public static class EmptyView extends TextView {
        public EmptyView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        /**
         * imageRes goes in the top drawable slot, which puts the picture above the text. A null
         * action leaves any earlier click listener in place instead of clearing it.
         */
        public void bind(int imageRes, int textRes, View.OnClickListener action) {
            setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
            setText(textRes);
            if (action != null) {
                setOnClickListener(action);
            }
        }
    }
}
