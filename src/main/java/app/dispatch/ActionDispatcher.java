/*
 * Adapts one object to many callback interfaces: each instance stores a selector and a target, and
 * each callback method casts the target to the type that method needs before forwarding the call
 * or running a short handler for it. Methods with several uses (attachCompleter, invoke(Object)
 * and onActivityResult) branch on kind. The other methods ignore kind and assume the target was
 * built for them. A mismatched pairing of kind and target is only detected as a ClassCastException
 * at the first cast. Both fields are final, so one instance can serve repeated callbacks without
 * carrying state between them.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import packs.PackListFragment;

import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.facebook.internal.t_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchView;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;

import app.ads.admob.AdmobBannerAd;

import adbase.NativeAdBase;

import app.ads.AdmobRevenueReporter;

import adwrap.NativeAdWrapper;

import appset.AppSetIdProvider;

import config.ConfigFetcher;

import crash.BackgroundTasks;

import dialog.BaseDialog;

import encoding.PackEncoding;

import events.DroppedEvent;

import graph.SdkState;

import instrument.ReportData;

import io.RefreshCallback;

import nativeads.AdmobNativeAd;

import pages.PageInfo;

import permission.PermissionDialogs;

import picker.DismissAction;
import picker.PermissionHelper;
import picker.SettingsAction;

import pipeline.Pipeline;

import utils.ViewUtils;

import player.ExoPlayerImpl;
import player.PlayerHolder;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;


import reportfiles.ReportFiles;

import rewards.RewardTracker;

import themeunlock.ThemeUnlockFragment;

import tracking.TrackerHelper;

import track.TrackEvents;
import track.TrackUtils;

import analytics.events.UnlockRewardEvent;


import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import jg.StickerPanel;

import recommend.DownloadRecommendViewModel;

import kotlin.jvm.internal.Intrinsics;


import analytics.DrmListener;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class ActionDispatcher
        implements CallbackToFutureAdapter.Resolver,
        p_2.a_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        com.facebook.internal.FeatureManager.Callback,
        PackListFragment.RowFunction,
        ListenerSet.IterationFinishedEvent,
        ListenerSet.Event,
        OnApplyWindowInsetsListener,
        Continuation,
        SuccessContinuation, ActivityResultCallback, OnPaidEventListener, NativeAd.OnNativeAdLoadedListener,
        WorkMan.WorkSubmitCallback, RefreshCallback,
        OnSuccessListener, Pipeline.Listener {

    /**
     * Picks the branch in the multi-use callbacks and is ignored everywhere else. The values with
     * their own branches are 0 in attachCompleter; 7, 8, 9, 10 and 2 in invoke(Object); and 16 and
     * 17 in onActivityResult. Any other value falls through to that method's default branch.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its runtime type must match whichever callback is invoked
     * and, in the branching callbacks, the chosen kind.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second. Nothing is validated here, so a wrong type
     * only fails later, when a callback casts the target.
     */
    public ActionDispatcher(Object action, int i) {
        this.kind = i;
        this.target = action;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 hands the completer to Camera2CameraControl. Every other value treats the target
        // as a CameraRepository, so an unrecognised kind lands there rather than failing.
        switch (kind) {
            case 0:
                return Camera2CameraControl.f((Camera2CameraControl) target, completer);
            default:
                return CameraRepository.a((CameraRepository) target,completer);
        }
    }

    @Override
    public final void invoke(
            Object listener, FlagSet flags) {
        // Serves as the ListenerSet iteration-finished event. The accumulated flag set is wrapped
        // in a Player.Events and passed with the wrapping player, so each listener receives the
        // whole batch of flagged events in one onEvents call.
        ExoPlayerImpl player = (ExoPlayerImpl) target;
        ((Player.Listener) listener)
                .onEvents(player.wrappingPlayer, new Player.Events(flags));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The search view's handler sees the insets, but they are returned unchanged rather than
        // consumed, so they are still dispatched onward.
        SearchView.a((SearchView) target, windowInsets);
        return windowInsets;
    }

    @Override
    public final void refreshDownloadRecommend() {
        DownloadRecommendFragment fragment = (DownloadRecommendFragment) this.target;
        DownloadRecommendFragment.Companion companion = DownloadRecommendFragment.Companion;
        // The Kotlin null check throws NullPointerException at once if the fragment is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DownloadRecommendViewModel viewModel = fragment.getViewModel();
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // refresh must only run while a host context exists.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        viewModel.refresh(requireContext);
    }

    @Override
    public final Object apply(Object object) {
        PackListFragment fragment = (PackListFragment) this.target;
        Cursor cursor = (Cursor) object;
        PackEncoding encoding = PackListFragment.ENCODING;
        Objects.requireNonNull(fragment);
        // Walks the rows from the cursor's current position, reading an int id from column 0 and a
        // pack id string from column 1. Each row is recorded as a failure with
        // MAX_RETRIES_REACHED; for example, rows (5, "a") and (9, "b") produce two recordFailure
        // calls. The cursor is not closed here, and the method returns null.
        while (cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String packID = cursor.getString(1);
            fragment.recordFailure(id, DroppedEvent.CacheFailReason.MAX_RETRIES_REACHED, packID);
        }
        return null;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        final String str = (String) target;
        int state = SdkState.state;
        // Only an enabled result writes anything. The target string is parsed into a ReportData,
        // and a report missing either its type or its timestamp is skipped. Exceptions from
        // parsing or writing are swallowed, so they never reach the caller.
        if (enabled) {
            try {
                ReportData report = new ReportData(str);
                if (report.type != null && report.timestamp != null) {
                    ReportFiles.write(report.fileName, report.toString());
                }
            } catch (Exception ignored) {
                // ignored
            }
        }
    }

    @Override
    public final void done(Object themes) {
        StickerPanel stickerPanel = (StickerPanel) target;
        List list = (List) themes;
        int mode = StickerPanel.mode;
        Objects.requireNonNull(stickerPanel);
        // A null or empty list leaves the adapter's current stickers in place instead of clearing
        // them.
        if (list != null && list.size() > 0) {
            stickerPanel.getAdapter().setStickers(list);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // The success payload is cast to AppSetIdInfo and passed, together with the provider, to
        // its static handler.
        AppSetIdProvider.handleAppSetId((AppSetIdProvider) target, (AppSetIdInfo) o);
    }

    @Override
    public final void invoke(Object o) {
        // Each branch notifies one listener of a single change. Kind 7 reports the is-playing
        // state computed from the holder. Kind 8 passes the metadata captured in target, while
        // kind 9 reads the outer player's metadata at delivery time. Kind 10 passes the stored
        // video size, kind 2 casts both operands to other types, and every other kind treats the
        // argument as a DrmListener.
        switch (kind) {
            case 7:
                PlayerHolder playerHolder= (PlayerHolder) target;
                final Player.Listener listener=(Player.Listener) o;
                listener.onIsPlayingChanged(ExoPlayerImpl.isPlaying(playerHolder));
                return;
            case 8:
                MediaMetadata mediaMetadata=(MediaMetadata) target;
                Player.Listener listener2=(Player.Listener) o;
                int instanceCount = ExoPlayerImpl.instanceCount;
                listener2.onMediaMetadataChanged(mediaMetadata);
                return;
            case 9:
                ExoPlayerImpl.PlayerEventHandler playerEventListener=(ExoPlayerImpl.PlayerEventHandler) target;
                ((Player.Listener) o).onMediaMetadataChanged(playerEventListener.outer.mediaMetadata);
                return;
            case 10:
                VideoSize videoSize=(VideoSize) target;
                ((Player.Listener) o).onVideoSizeChanged(videoSize);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) o);
                return;
            // This branch ignores target and only signals the listener.
            default:
                ((DrmListener) o).onDrmEvent();
        }
    }


    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdBase nativeAdBase = (AdmobNativeAd) this.target;
        // Both checks throw NullPointerException immediately on null input, before anything is
        // wrapped.
        Intrinsics.checkNotNullParameter(nativeAdBase, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // The wrapper carries the owner's oid and unit id along with the loaded ad.
        nativeAdBase.onAdLoaded(new NativeAdWrapper(nativeAd, nativeAdBase.oid, nativeAdBase.unitId));
    }

    /**
     * paid event listener
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        AdmobBannerAd bannerAd = (AdmobBannerAd) this.target;
        Intrinsics.checkNotNullParameter(bannerAd, "this$0");
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        String oid = bannerAd.delegateOid;
        // Prefers delegateOid and falls back to getOid() only when it is null. For example, if
        // delegateOid is null and getOid() returns "x", the revenue is reported under "x".
        oid = oid == null ? bannerAd.getOid() : oid;

        AdmobRevenueReporter adValueReporter = AdmobRevenueReporter.INSTANCE;
        BaseAdView adView = bannerAd.getAdView();
        String adUnitId = adView.getAdUnitId();
        // The banner view must already have an ad unit id, or this check throws.
        Intrinsics.checkNotNullExpressionValue(adUnitId, "adView.adUnitId");
        String adSourceName;
        ResponseInfo responseInfo = bannerAd.getAdView().getResponseInfo();
        // Response info can be absent, for example before a response arrives; the mediation
        // adapter name is then reported as null instead of failing.
        if (responseInfo != null) {
            adSourceName = responseInfo.getMediationAdapterClassName();
        } else {
            adSourceName = null;
        }
        adValueReporter.invoke(oid, adValue, adView, adUnitId, adSourceName);
    }

    /**
     * SuccessContinuation
     */
    @Override
    public Task then(Object obj) {
        // Ignores the previous task's result and chains the config fetch, so the returned task
        // completes when fetch() does.
        return ((ConfigFetcher) this.target).fetch();
    }

    /**
     * Continuation
     */
    @Override
    public Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = BackgroundTasks.EXECUTOR;
        // The incoming task is never inspected, so the latch counts down whether it succeeded or
        // failed. Any thread waiting on the latch is released once the count reaches zero.
        latch.countDown();
        return null;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Used as the enter_type for request 1 in both reward branches.
        String tag="reward_video";
        // Kind 16 handles a reward result for DiyThemeCompleteActivity, and kind 17 handles a
        // multi-permission result before the image picker opens. The default branch runs the same
        // reward flow as kind 16, but for ThemeUnlockFragment.
        switch (kind) {
            case 16:
                DiyThemeCompleteActivity diyThemeCompleteActivity= (DiyThemeCompleteActivity) target;
                ActivityResult activityResult=(ActivityResult) o;
                int requestCode = DiyThemeCompleteActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(diyThemeCompleteActivity, "this$0");
                // -1 is Activity.RESULT_OK. Any other result code, including a cancellation, ends
                // the branch without unlocking or tracking.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                Intent data = activityResult.getData();
                if (data != null) {
                    // An absent reward flag reads as false and an absent request as 0.
                    boolean booleanExtra = data.getBooleanExtra("appluck_reward_result", false);
                    int intExtra = data.getIntExtra("request", 0);
                    ThemeUnlockFragment.RewardLogMessage resultLogMessage = new ThemeUnlockFragment.RewardLogMessage(intExtra, booleanExtra);
                    if (t_2.f) {
                        Log.d("DiyThemeComplete", (String) resultLogMessage.invoke());
                    }
                    // Only a granted reward unlocks the theme and sends the tracking event.
                    if (booleanExtra) {
                        diyThemeCompleteActivity.onUnlockResult(true);
                        // Request 2 still unlocks but skips RewardTracker.onRewarded.
                        if (intExtra != 2) {
                           RewardTracker.INSTANCE.onRewarded();
                        }
                        // Request 1 maps to reward_video and any other value to
                        // reward_video_timeout. For example, request 2 with a granted reward
                        // reports reward_video_timeout.
                        String tag1 = intExtra == 1 ? tag : "reward_video_timeout";
                        TrackSpec trackSpec = new TrackSpec();
                        PageInfo pageInfo = PageInfo.INSTANCE;
                        trackSpec.putExtra("page_name", PageInfo.pageName);
                        trackSpec.putExtra("enter_type", tag1);
                        trackSpec.putExtra("oid", UnlockRewardEvent.INSTANCE.getOid());
                        TrackerHelper.TrackParams param = TrackUtils.newParams(diyThemeCompleteActivity);
                        // Copies every collected extra into the tracking params before the click
                        // event is reported.
                        for (Map.Entry<String, String> next : trackSpec.getExtras().entrySet()) {
                            param.put(next.getKey(), next.getValue());
                        }
                        TrackEvents.report("appluck_reward", "click", param);
                    }
                    return;
                }
                return;
            case 17:
                PermissionHelper permissionHelper= (PermissionHelper) target;
                Map<String, Boolean> resultMap=(Map<String, Boolean>)o;
                Intrinsics.checkNotNullParameter(permissionHelper, "this$0");
                Intrinsics.checkNotNullExpressionValue(resultMap, "resultMap");
                // allGranted starts true, so an empty result map counts as granted and opens the
                // picker. The loop stops at the first denied entry; for example, {a=true, b=false}
                // gives false.
                boolean allGranted = true;
                if (!resultMap.isEmpty()) {
                    Iterator<Map.Entry<String, Boolean>> iterator = resultMap.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!iterator.next().getValue().booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    ViewUtils.launchPicker( permissionHelper.imageLauncher, "image/*");
                    return;
                }
                // requireActivity throws if compatFragment has no host activity.
                FragmentActivity requireActivity = permissionHelper.compatFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "compatFragment.requireActivity()");
                String hint = permissionHelper.getString(R.string.diy_permission_camera_hint_text, permissionHelper.getString(com.zalrara.modulesystem.R.string.app_name));
                // The builder and its args bundle are static fields shared across calls, so each
                // put overwrites whatever an earlier dialog left there. The positive listener is a
                // SettingsAction bound to the host activity, and the negative listener is
                // DismissAction.INSTANCE.
                PermissionDialogs.Builder builder = PermissionDialogs.builder;
                Bundle bundle = PermissionDialogs.args;
                bundle.putCharSequence("content", hint);
                String negative = permissionHelper.getString(R.string.diy_permission_negative);
                bundle.putCharSequence("negative", negative);
                builder.setNegativeListener(DismissAction.INSTANCE);
                String positive = permissionHelper.getString(R.string.diy_permission_positive);
                bundle.putCharSequence("positive", positive);
                builder.setPositiveColor(R.color.diy_permission_positive_color);
                PermissionDialogs.positiveListener = new SettingsAction(requireActivity);
                BaseDialog dialog = builder.build();
                FragmentManager childFragmentManager = permissionHelper.compatFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "compatFragment.childFragmentManager");
                // Shown through the fragment's child manager under the tag PermissionDialog.
                dialog.show(childFragmentManager, "PermissionDialog");
                return;
            default:
                ThemeUnlockFragment unlockFragment= (ThemeUnlockFragment) target;
                ActivityResult activityResult2=(ActivityResult) o;
                int unlockRequestCode = ThemeUnlockFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(unlockFragment, "this$0");
                // Same gate as kind 16: only RESULT_OK continues.
                if (activityResult2.getResultCode() != -1) {
                    return;
                }
                Intent data2 = activityResult2.getData();
                if (data2 != null) {
                    boolean booleanExtra2 = data2.getBooleanExtra("appluck_reward_result", false);
                    int intExtra2 = data2.getIntExtra("request", 0);
                    String tag2 = unlockFragment.tag;
                    ThemeUnlockFragment.RewardLogMessage logMessage = new ThemeUnlockFragment.RewardLogMessage(intExtra2, booleanExtra2);
                    // The fragment's tag field is used as the log tag and must be non-null, or
                    // this check throws.
                    Intrinsics.checkNotNullParameter(tag2, "tag");
                    if (t_2.f) {
                        Log.d(tag2, (String) logMessage.invoke());
                    }
                    if (booleanExtra2) {
                        unlockFragment.onUnlockResult(true);
                        if (intExtra2 != 2) {
                            RewardTracker.INSTANCE.onRewarded();
                        }
                        String enterType = intExtra2 == 1 ? tag : "reward_video_timeout";
                        TrackSpec trackSpec2 = new TrackSpec();
                        // Unlike kind 16, which reads PageInfo.pageName, the page name here comes
                        // from the fragment's own track info.
                        trackSpec2.putExtra("page_name", unlockFragment.getTrackInfo().getPageName());
                        trackSpec2.putExtra("enter_type", enterType);
                        trackSpec2.putExtra("oid", UnlockRewardEvent.INSTANCE.getOid());
                        FragmentActivity activity = unlockFragment.getActivity();
                        // Without an activity the unlock still happens, but the click event is not
                        // reported.
                        if (activity != null) {
                            TrackerHelper.TrackParams params = TrackUtils.newParams(activity);
                            for (Map.Entry<String, String> next2 : trackSpec2.getExtras().entrySet()) {
                                params.put(next2.getKey(), next2.getValue());
                            }
                            TrackEvents.report("appluck_reward", "click", params);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Casts the buffer to the target's expected type and forwards the release.
     */
    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) target).releaseOutputBuffer((k_2) buffer);
    }
}
