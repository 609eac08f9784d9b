/*
 * Bundles one deferred call into a Runnable. Field a picks one of twenty-two bodies in run(), and
 * b_4 and c hold its two arguments, cast to whatever the chosen case needs. Most cases only
 * forward both objects to a single method. A few do work inline: sending one app event, reloading
 * a playlist, rendering a decoded frame, running a task at a set thread priority, or binding a
 * camera preview. Any index outside 0 to 20 falls to the default presenter call.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Pair;
import android.webkit.WebView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.RoomDatabase;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.adview.b_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.i9_2;
import com.chartboost.sdk.impl.n1_2;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import adcore.AdFailure;
import adcore.AdPayload;
import adrender.AdPresenter;
import camera.CameraPreview;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import decoder.DecoderBuffer;
import player.SourceList;
import playlist.PlaylistTracker;
import source.SourceInfo;
import threads.PriorityThreadFactory;
import video.FrameRenderer;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b_4;
    public final Object c;

    /**
     * The index i goes to a; obj becomes b_4 and obj2 becomes c, the first and second arguments of
     * the chosen case.
     */
    public h_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b_4 = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs the body selected by the constructor's index.
        switch (this.a) {
            case 0:
                // Only c is read here; b_4 plays no part in this case.
                ProfileInstaller.writeProfile((Context) this.c);
                return;
            case 1:
                ((MultiInstanceInvalidationClient) this.b_4).getInvalidationTracker().refreshAsync();
                return;
            case 2:
                ((RoomDatabase.QueryCallback) this.b_4).onQuery((String) this.c, Collections.emptyList());
                return;
            // Cases 3 through 13 each hand b_4 and then c to one method of the named class, with
            // no logic of their own here.
            case 3:
                com.applovin.exoplayer2.d.g.a_2.f((com.applovin.exoplayer2.d.g.a_2) this.b_4,
                        (com.applovin.exoplayer2.d.g) this.c);
                return;
            case 4:
                n_2.a_2.g((n_2.a_2) this.b_4, (e_2) this.c);
                return;
            case 5:
                b_2.v((b_2) this.b_4, (WebView) this.c);
                return;
            case 6:
                com.applovin.impl.mediation.d.a_2.a((com.applovin.impl.mediation.d.a_2) this.b_4,
                        (com.applovin.impl.mediation.b.f_2) this.c);
                return;
            case 7:
                com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2) this.b_4, (MaxErrorImpl) this.c);
                return;
            case 8:
                com.applovin.impl.mediation.debugger.ui.b.a_2.b((com.applovin.impl.mediation.debugger.ui.b.a_2) this.b_4,
                        (Context) this.c);
                return;
            case 9:
                com.applovin.impl.sdk.a.b_2.a((com.applovin.impl.sdk.a.b_2) this.b_4, (WebView) this.c);
                return;
            case 10:
                com.applovin.impl.sdk.utils.f_2.a((com.applovin.impl.sdk.utils.f_2) this.b_4, (Runnable) this.c);
                return;
            case 11:
                m_2.F((AppLovinAdDisplayListener) this.b_4, (AppLovinAd) this.c);
                return;
            case 12:
                i9_2.b((RewardedCallback) this.b_4, (Rewarded) this.c);
                return;
            case 13:
                n1_2.b((BannerCallback) this.b_4, (Banner) this.c);
                return;
            case 14:
                String applicationId = (String) this.b_4;
                AppEvent event = (AppEvent) this.c;
                OnDeviceProcessingManager bridge = OnDeviceProcessingManager.INSTANCE;
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The one event goes out as a one-element list, together with the application id
                // taken from b_4.
                List list = CollectionsKt.listOf(event);
                RemoteServiceWrapper.sendCustomEvents(applicationId, list);
                return;
            case 15:
                SourceList.EventForwarder forwardingListener = (SourceList.EventForwarder) this.b_4;
                Pair pair = (Pair) this.c;
                // c is a Pair. Its first half is the Integer and its second half is the period
                // key, and both reach the listener on the forwarder's outer object.
                forwardingListener.outer.eventListener.onPeriodEvent((Integer) pair.first, (SourceInfo.PeriodKey) pair.second);
                return;
            case 16:
                PlaylistTracker.PlaylistBundle bundle = (PlaylistTracker.PlaylistBundle) this.b_4;
                Uri uri = (Uri) this.c;
                // The pending flag is cleared first, and then the load starts right away for the
                // Uri held in c.
                bundle.loadPending = false;
                bundle.loadImmediately(uri);
                return;
            case 17:
                FrameRenderer.Listener frameListener = (FrameRenderer.Listener) this.b_4;
                DecoderBuffer buffer = (DecoderBuffer) this.c;
                FrameRenderer renderer = frameListener.renderer;
                int apiLevel = Util.SDK_INT;
                // The buffer from c goes to the renderer held by the listener.
                renderer.renderFrame(buffer);
                return;
            case 18:
                PriorityThreadFactory factory = (PriorityThreadFactory) this.b_4;
                Runnable task = (Runnable) this.c;
                // This runs on the thread being configured, so its priority is set, and its
                // StrictMode policy too when the factory has one, before the wrapped task runs. A
                // null policy leaves the thread's current policy in place.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                return;
            case 19:
                CameraPreview cameraPreview = (CameraPreview) this.b_4;
                Future future = (ListenableFuture) this.c;
                Objects.requireNonNull(cameraPreview);
                try {
                    // future.get() blocks until the camera provider is ready. Any exception from
                    // it or from the binding steps below is only printed, and the method then
                    // returns.
                    ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) future.get();
                    cameraPreview.cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
                    cameraPreview.previewUseCase = new Preview.Builder().build();
                    // unbindAll clears earlier use cases before the new preview is bound to
                    // cameraPreview as the lifecycle owner. The surface provider is attached only
                    // after that binding returns.
                    processCameraProvider.unbindAll();
                    processCameraProvider.bindToLifecycle(cameraPreview, cameraPreview.cameraSelector, cameraPreview.previewUseCase);
                    cameraPreview.previewUseCase.setSurfaceProvider(cameraPreview.previewView.getSurfaceProvider());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Case 20 and the default likewise pass b_4 and then c to a single static method.
            case 20:
                com.vungle.ads.b_2.b.b((com.vungle.ads.b_2) this.b_4, (AdFailure) this.c);
                return;
            default:
                AdPresenter.present((AdPresenter) this.b_4, (AdPayload) this.c);
                return;
        }
    }
}
