/*
 * Packs one deferred action into a Runnable. The int field a chooses which of five bodies run()
 * executes, and c, b and d carry that body's arguments, cast to the types the chosen case expects.
 * The caller picks the case with the index passed last to either constructor, and any index
 * outside 0 to 3 runs the default feed-ad body. Arguments that don't match the chosen case fail
 * with a ClassCastException only when run() executes, not at construction.
 */
package androidx.profileinstaller;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

import app.ads.AdLoader;
import app.ads.AdViewModel;
import kotlin.jvm.internal.Intrinsics;
import feed.FeedAdLoadCallback;
import feed.FeedFragment;
import ui.FeedNativeAd;

public final class a_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    /**
     * Argument order here is object, int, object, index. The other constructor swaps the int and
     * the second object but fills the same fields, so equal values behave the same either way.
     */
    public a_2(Object obj, int i, Object obj2, int index) {
        this.a = index;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

    public a_2(Object obj, Object obj2, int i, int index) {
        this.a = index;
        this.c = obj;
        this.d = obj2;
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs the body selected by the constructor's index.
        switch (this.a) {
            case 0:
                // R8's copy of DeviceProfileWriter's result hand-over. The writer keeps its
                // diagnostics callback private, so the callback itself is the target here.
                ((ProfileInstaller.DiagnosticsCallback) this.c).onResultReceived(this.b, this.d);
                return;
            case 1:
                // Passes the set, the stored int and d to p_2.b unchanged.
                p_2.b((CopyOnWriteArraySet) this.c, this.b, (p_2.a_2) this.d);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher entry = (DrmSessionEventListener.EventDispatcher) this.c;
                DrmSessionEventListener target = (DrmSessionEventListener) this.d;
                int i = this.b;
                int first = entry.windowIndex;
                // Both onDrmSessionAcquired overloads fire, in this order, for the same window and
                // period; only the second one receives the stored int b.
                target.onDrmSessionAcquired(entry.windowIndex, entry.mediaPeriodId);
                target.onDrmSessionAcquired(entry.windowIndex, entry.mediaPeriodId, i);
                return;
            case 3:
                Activity activity = (Activity) this.c;
                AdViewModel viewModel = (AdViewModel) this.d;
                int position = this.b;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A finishing activity drops the request. Otherwise a slot that is already loaded
                // is published at the stored position, while an unloaded slot is asked to load
                // with a null second argument and the position goes unused.
                if (!activity.isFinishing()) {
                    if (viewModel.getSlot().isLoaded()) {
                        viewModel.publishAd(position);
                        return;
                    } else {
                        viewModel.getSlot().load(activity, null);
                        return;
                    }
                }
                return;
            default:
                FeedFragment fragment = (FeedFragment) this.c;
                AdLoader feedNativeAd = (FeedNativeAd) this.d;
                int attempt = this.b;
                FeedFragment.Companion companion = FeedFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(feedNativeAd, "$feedNativeAd");
                Activity activity2 = fragment.getActivity();
                // The load runs only when the fragment's activity is non-null, not finishing and
                // not destroyed, and getActivity is called afresh for each check. These checks
                // come before requireActivity, which throws when there is no activity. The
                // callback receives the fragment and the stored int b.
                if ((activity2 == null || activity2.isFinishing()) ? false : true) {
                    Activity activity3 = fragment.getActivity();
                    if ((activity3 == null || activity3.isDestroyed()) ? false : true) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        feedNativeAd.load(requireActivity, new FeedAdLoadCallback(fragment, attempt));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
