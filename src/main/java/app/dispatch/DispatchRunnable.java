/*
 * Packages one deferred action as a Runnable. A selector, a target and an argument are fixed at
 * construction, and run() casts the target and argument to the types the chosen case expects. Most
 * cases forward straight to a single static or instance method. A few do their own work:
 * delivering batched request callbacks, finishing an audio track release, completing a future or
 * task, or closing a dialog. Kinds without a dedicated case go to MessageHandler.handle.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.RoomDatabase;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.adview.activity.listeners.a_2;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.BlackViewDetector;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.n1_2;
import com.chartboost.sdk.impl.w6_2;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.bralerix.ui.detail.DetailDialogFragment;

import actions.PendingAction;

import audio.AudioDecoderRenderer;
import audio.AudioOutput;

import kotlin.jvm.internal.Intrinsics;

import decoder.DecoderCounters;

import messages.MessageHandler;

import playerutil.PlatformInfo;
import playerutil.ReleaseSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import scheduling.ScheduledFutureTask;

import tasks.ValueLoader;

/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the case in run(). Values 0 to 27 have their own branches, and anything else takes
     * the default.
     */
    public final int kind;
    public final Object target;
    /**
     * Second operand, whose expected type depends on kind, such as a completer, observer,
     * JobParameters or selection index.
     */
    public final Object argument;

    /**
     * Takes the target, then the argument, then the selector; nothing is checked until run() casts
     * them.
     */
    public DispatchRunnable(Object action, Object parameter, int i) {
        this.kind = i;
        this.target = action;
        this.argument = parameter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2CameraControl.c((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) argument);
                return;
            case 1:
                ConstantObservable.a((ConstantObservable)target, (Observable.Observer) argument);
                return;
            case 2:
                LiveDataObservable.c((LiveDataObservable)target, (CallbackToFutureAdapter.Completer) argument);
                return;
            case 3:
                CameraController.d((CameraController)target, (CameraSelector) argument);
                return;
            case 4:
                ((RoomDatabase.QueryCallback) target).onQuery((String) argument, Collections.emptyList());
                return;
            case 5:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target).getCallback().accept((WindowLayoutInfo) argument);
                return;
            case 6:
                com.applovin.exoplayer2.b.g.a_2.b((com.applovin.exoplayer2.b.g.a_2) target, (String) argument);
                return;
            case 7:
                com.applovin.exoplayer2.d.g.a_2.e((com.applovin.exoplayer2.d.g.a_2) this.target, (com.applovin.exoplayer2.d.g) this.argument);
                return;
            case 8:
                n_2.a_2.b((n_2.a_2) this.target, (String) this.argument);
                return;
            case 9:
                a_2.e((a_2)target, (String)argument);
                return;
            case 10:
                ae_2.c((ae_2) target,(String) argument);
                return;
            case 11:
                BlackViewDetector.onBlackView((BlackViewDetector) target,(View) argument);
                return;
            case 12:
                l_2.e((ImageView)target, (Uri) argument);
                return;
            case 13:
                m_2.D((AppLovinAdVideoPlaybackListener)target,(AppLovinAd) argument);
                return;
            case 14:
                m_2.j((AppLovinAdClickListener)target, (AppLovinAd) argument);
                return;
            case 15:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            case 16:
                com.chartboost.sdk.impl.n1_2.e((BannerCallback)target,(Banner) argument);
                return;
            case 17:
                w6_2.c((InterstitialCallback)target, (Interstitial) argument);
                return;
            case 18:
                ArrayList callbacks=(ArrayList) target;
                GraphRequestBatch requests=(GraphRequestBatch) argument;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(requests, "$requests");
                // Runs each (callback, response) pair in list order first, then tells every
                // batch-level callback that the batch finished. As a result, batch callbacks
                // always run after all per-request callbacks.
                Iterator callbackIterator = callbacks.iterator();
                while (callbackIterator.hasNext()) {
                    Pair pair = (Pair) callbackIterator.next();
                    Object first = pair.first;
                    Object second = pair.second;
                    // A pair whose response is null makes this check throw before its callback
                    // runs.
                    Intrinsics.checkNotNullExpressionValue(second, "pair.second");
                    ((GraphRequest.Callback) first).onCompleted((GraphResponse) second);
                }
                Iterator requestIterator = requests.getCallbacks().iterator();
                while (requestIterator.hasNext()) {
                    ((GraphRequestBatch.Callback) requestIterator.next()).onBatchCompleted(requests);
                }
                return;
            case 19:
                JobService service = (JobService) target;
                JobParameters params = (JobParameters) argument;
                // Passing false to jobFinished tells the system the job does not need
                // rescheduling.
                service.jobFinished(params, false);
                return;
            case 20:
                AudioDecoderRenderer.EventDispatcher eventDispatcher=(AudioDecoderRenderer.EventDispatcher) target;
                DecoderCounters counters=(DecoderCounters) argument;
                Objects.requireNonNull(eventDispatcher);
                // Takes the counters' lock so their latest values are visible here.
                synchronized (counters) {
                }
                AudioDecoderRenderer renderer = eventDispatcher.renderer;
                int sdkVersion = PlatformInfo.sdkVersion;
                // The renderer receives the same counters object that was just synchronized on.
                renderer.onDecoderDisabled(counters);
                return;
            case 21:
                AudioTrack track = (AudioTrack) target;
                ReleaseSignal releasable = (ReleaseSignal) argument;
                Object releaseLock = AudioOutput.releaseLock;
                // Flushes and then releases the track. The finally block runs even if either call
                // throws: it signals the release, then decrements the shared pending count under
                // AudioOutput.releaseLock.
                try {
                    track.flush();
                    track.release();
                    return;
                } finally {
                    releasable.signal();
                    synchronized (AudioOutput.releaseLock) {
                        int remaining = AudioOutput.pendingReleaseCount - 1;
                        AudioOutput.pendingReleaseCount = remaining;
                        // When the last pending release finishes, the release executor is shut
                        // down and cleared. For example, with two releases pending, the first run
                        // leaves the count at 1 and the second leaves 0, which triggers the
                        // shutdown.
                        if (remaining == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
            case 22:
                com.google.android.exoplayer2.drm.e_2.a_2 drmEvent = (com.google.android.exoplayer2.drm.e_2.a_2) target;
                com.google.android.exoplayer2.drm.e_2 drmSession = (com.google.android.exoplayer2.drm.e_2) argument;
                drmSession.y(drmEvent.a, drmEvent.b);
                return;
            case 23:
                // The service's download manager helper hands the manager's current downloads to
                // its attached service.
                ((DownloadManager.Listener) target).onInitialized((DownloadManager) argument);
                return;
            case 24:
                Runnable runnable = (Runnable) target;
                ScheduledFutureTask.Completer completer = (ScheduledFutureTask.Completer) argument;
                // Completes the future with null after the runnable returns normally. An Exception
                // thrown by the runnable completes it exceptionally instead, while an Error is not
                // caught and propagates to the running thread.
                try {
                    runnable.run();
                    ((ScheduledFutureTask.CompleterImpl) completer).outer.set(null);
                    return;
                } catch (Exception e) {
                    ((ScheduledFutureTask.CompleterImpl) completer).setException(e);
                    return;
                }
            case 25:
                ValueLoader loader = (ValueLoader) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                Objects.requireNonNull(loader);
                // The loaded value becomes the task's result, and any Exception from load()
                // becomes its failure, so waiters on the task are released either way.
                try {
                    taskCompletionSource.setResult(loader.load());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            case 26:
                ((PendingAction)target).execute();
                // break leaves the switch and ends run(), with the same effect as the returns in
                // the other cases.
                break;
            case 27:
                DetailDialogFragment dialog = (DetailDialogFragment) target;
                Integer selection = (Integer) argument;
                DetailDialogFragment.Companion companion = DetailDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only a dialog still added to its manager is closed and reports a selection.
                // dismissAllowingStateLoss avoids an exception if the host's state was already
                // saved.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                    DetailDialogFragment.OnSelectListener listener = dialog.listener;
                    // The listener is optional; when none is set, the dialog just closes.
                    if (listener != null) {
                        listener.onSelected(selection);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 27 lands here, and the argument must be a String.
                MessageHandler.handle((MessageHandler) this.target, (String) this.argument);
                return;
        }
    }
}
