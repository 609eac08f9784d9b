/*
 * Wraps a ViewPager2 whose BannerAdapter maps pager positions to real banner indices. In
 * infinite-loop mode, pages 0 and count - 1 act as end copies. When scrolling settles on one of
 * them, the view jumps without animation to the real page it stands for. The auto loop is a
 * self-reposting runnable: a drag stops it and the drag's end restarts it. The indicator and the
 * page callback hear about a selection only when the real index changes.
 */
package com.bralerix.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import banner.BannerAdapter;
import com.bralerix.ui.banner.indicator.HomeBannerIndicator;
import pager.BannerPageCallback;

/**
 * A banner carousel: a horizontal pager filling the view. With a {@link BannerAdapter} it can
 * wrap around (infinite loop) and turn the pages by itself every loop time (auto loop), while
 * canStart is true.
 */
public class BannerView extends FrameLayout {
    public final ViewPager2 viewPager;
    private BannerAdapter adapter;
    private BannerPageCallback pageCallback;
    private HomeBannerIndicator indicator;
    /**
     * Milliseconds between automatic page turns; zero or less keeps startAutoLoop from posting the
     * task.
     */
    private long loopTime = 3000L;
    private boolean infiniteLoop = true;
    private boolean autoLoop = true;
    private boolean canStart = true;
    /**
     * With end copies, position 1 is the first real banner. setAdapter clamps it to the adapter's
     * range.
     */
    private int startPosition = 1;
    private boolean dragging;
    /**
     * The last real index reported, or -1 when there is none, so that repeated selections of the
     * same banner are skipped.
     */
    private int lastRealPosition = -1;
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // With one page or none, the task stops without reposting itself.
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // In infinite mode the pager steps onto the end copy, and the idle handler swaps
                // it for the real page. Otherwise it wraps by modulo, e.g. with 3 pages at
                // position 2 it goes to 0.
                viewPager.setCurrentItem(infiniteLoop ? viewPager.getCurrentItem() + 1 : (viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, loopTime);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageCallback != null) pageCallback.onPageScrolled(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null || adapter.realCount() == 0) return;
                int real = adapter.getRealPosition(position);
                // The copies at the ends show the same banner as the page they stand for.
                if (real == lastRealPosition) return;
                lastRealPosition = real;
                if (indicator != null) indicator.setSelectedPosition(real);
                if (pageCallback != null) {
                    // onPageSlide fires only for selections the user dragged to; onPageSelected
                    // fires for every new banner.
                    if (dragging) pageCallback.onPageSlide(real);
                    pageCallback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                    // Stopped so that an automatic turn cannot move the page under the finger.
                    stopAutoLoop();
                    if (pageCallback != null) pageCallback.onDragStart();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    int count = adapter == null ? 0 : adapter.getItemCount();
                    int current = viewPager.getCurrentItem();
                    // Needs more than two items: at least one real page plus the two copies. E.g.
                    // with count 5 (three banners), settling on 0 jumps to 3 and settling on 4
                    // jumps to 1. The jump shows the same real index, so onPageSelected skips it.
                    if (infiniteLoop && count > 2) {
                        if (current == 0) viewPager.setCurrentItem(count - 2, false);
                        else if (current == count - 1) viewPager.setCurrentItem(1, false);
                    }
                    // Only the end of a user drag restarts the loop; automatic turns already
                    // repost themselves.
                    if (dragging) {
                        dragging = false;
                        startAutoLoop();
                    }
                }
            }
        });
    }

    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        // Set before the pager gets the adapter, so the first item count it reads already reflects
        // the loop mode.
        adapter.setInfiniteLoop(infiniteLoop);
        viewPager.setAdapter(adapter);
        int count = adapter.getItemCount();
        // E.g. an empty adapter gives 0, and startPosition 1 with a single page gives 0.
        int start = count == 0 ? 0 : Math.min(Math.max(startPosition, 0), count - 1);
        // The first page is placed, not reached: it is not reported as selected.
        lastRealPosition = count == 0 ? -1 : adapter.getRealPosition(start);
        viewPager.setCurrentItem(start, false);
        if (indicator != null) indicator.setCount(adapter.realCount());
        startAutoLoop();
    }

    public void setIndicator(HomeBannerIndicator indicator) {
        // A replaced indicator is taken off the view before the new one is added.
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 8dp to pixels; at density 2 that is 16px.
        params.bottomMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        if (adapter != null) {
            indicator.setCount(adapter.realCount());
            // Clamped to 0 because lastRealPosition is -1 when there are no pages.
            indicator.setSelectedPosition(Math.max(lastRealPosition, 0));
        }
    }

    public void setPageChangeListener(BannerPageCallback callback) {
        pageCallback = callback;
    }

    public void setLoopTime(long loopTime) {
        this.loopTime = loopTime;
    }

    public boolean isInfiniteLoop() {
        return infiniteLoop;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        if (adapter != null) adapter.setInfiniteLoop(infiniteLoop);
    }

    public boolean isAutoLoop() {
        return autoLoop;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        // Enabling only sets the flag; the loop starts on the next startAutoLoop call.
        if (!autoLoop) stopAutoLoop();
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public boolean getCanStart() {
        return canStart;
    }

    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
        // As with autoLoop, setting true does not start the loop by itself.
        if (!canStart) stopAutoLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startAutoLoop() {
        // Removing first keeps repeated calls from queueing several tasks, which would turn pages
        // faster than loopTime.
        removeCallbacks(loopTask);
        if (autoLoop && canStart && loopTime > 0) postDelayed(loopTask, loopTime);
    }

    public void stopAutoLoop() {
        removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted task once the banner leaves the window.
        stopAutoLoop();
        super.onDetachedFromWindow();
    }
}
