package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** Covers a list while it loads, or shows a load error with a retry button. */
public class StatusPageView extends FrameLayout {
    private final View loadingView;
    private final View errorView;
    private RetryListener retryListener;

    public StatusPageView(Context context) {
        this(context, null);
    }

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_status_page, this, true);
        loadingView = findViewById(R.id.statusLoading);
        errorView = findViewById(R.id.statusError);
        findViewById(R.id.statusRetry).setOnClickListener(v -> {
            if (retryListener != null) retryListener.onRetryClick();
        });
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    /** The page covers the list (with the background its host gives it) only while it shows something. */
    private void updateVisibility() {
        setVisibility(loadingView.getVisibility() == VISIBLE || errorView.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    /** Called when the user taps retry on the error page. */
    public interface RetryListener {
        void onRetryClick();
    }
}
