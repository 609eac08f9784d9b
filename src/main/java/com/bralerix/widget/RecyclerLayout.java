/*
 * Stacks a list that loads more at its end under a centered progress spinner that starts hidden.
 * Callers show the spinner with showLoading, and the observer that setAdapter attaches hides it
 * when the adapter reports new or changed data. setOnLoadMoreListener stores the listener on the
 * list and turns loading more on, and disableLoadMore turns it off again.
 */
package com.bralerix.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** A sticker page's list with its loading spinner; the list loads more as it reaches its end. */
public class RecyclerLayout extends FrameLayout {
    private final AutoMoreRecyclerView mRecyclerView;
    private final ProgressBar progressBar;

    public RecyclerLayout(Context context) {
        this(context, null);
    }

    public RecyclerLayout(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new AutoMoreRecyclerView(context);
        // The list is added first so the spinner, added after it, draws on top of it within the
        // frame.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        // GONE takes no space, so the spinner stays out of view until showLoading runs.
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public AutoMoreRecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /** The spinner goes once the adapter's items change. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
        // Each call registers one more observer on the given adapter. Only a full change or an
        // insert hides the spinner, so removals, moves and item updates leave it as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hideLoading();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hideLoading();
            }
        });
    }

    public void setOnLoadMoreListener(AutoMoreRecyclerView.OnLoadMoreListener listener) {
        // The listener is stored before the flag is set, so by the time load-more is enabled a
        // listener is already there.
        mRecyclerView.loadMoreListener = listener;
        mRecyclerView.loadMoreEnabled = true;
    }

    public void disableLoadMore() {
        mRecyclerView.loadMoreEnabled = false;
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
