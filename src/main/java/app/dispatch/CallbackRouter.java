/*
 * CallbackRouter wraps one target object and an int kind, and implements many single-method
 * callback interfaces so that one instance can be handed to any of them. Each callback casts
 * target to the type that callback expects and forwards the call, or does a little work on the
 * target's fields. Only attachCompleter, invoke and onActivityResult read kind to choose between
 * branches. Both fields are set once in the constructor. The target given at construction has to
 * match the callback that will fire, or the cast in that method throws ClassCastException.
 */
package app.dispatch;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsOperations;

import ads.AdContext;

import track.TrackEvents;

import core.AppContextHolder;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.BlackViewDetector;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.textfield.DropdownEndIcon;
import com.google.android.material.textfield.EditTextChecks;
import com.zalrara.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

import config.ConfigHolder;

import download.DownloadState;

import drm.DrmListener;

import emojipack.EmojiPackHandler;

import event.Event;
import events.EventListener;
import events.Subscription;

import kotlin.jvm.functions.Function2;

import player.ExoPlayerImpl;
import player.PlayerHolder;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;

import app.home.KeyboardHomeFragment;

import utils.ActivityUtils;
import ime.Listener;

import service.ServiceLocator;
import service.ServiceType;

import logging.PackLogger;

import messages.EventMessage;

import navigation.BackStackHolder;

import registry.EventRegistry;

import app.ads.AppLovinRevenueReporter;

import rewards.RewardCallback;

import services.EmojiService;
import settings.SettingService;

import session.Session;

import setup.BundleUtils;

import packs.PackListFragment;
import storage.PackLoader;

import support.FragmentHost;
import support.Logger;

import touch.TouchCallbacks;

import tracking.Tracker;

import util.StringChecks;

import viewtracking.ViewTracker;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

// Bridges several single-method callbacks to their targets; kind selects the behaviour where one
// callback serves more than one source.
public final class CallbackRouter
        implements
            CallbackToFutureAdapter.Resolver,
            RotationProvider.Listener,
            FragmentResultListener,
            CancellationSignal.OnCancelListener,
            ActivityResultCallback,
            p_2.a_2,
            a_2.d_2,
            BlackViewDetector.Listener,
            Tracker.Callback,
            PackListFragment.RowFunction,
            FragmentHost.Callback,
            BackStackHolder.Callback,
            ViewTracker.Callback,
            TouchCallbacks.Callback,
            i6.VideoFrameReleaseHelper.DisplayHelper.Listener,
            AccessibilityManagerCompat.TouchExplorationStateChangeListener,
            EventListener,
            OnUserEarnedRewardListener,
            MaxAdRevenueListener,
            WorkMan.WorkSubmitCallback,
            Listener.Callback,
            DownloadState.Callback,
            Session.Callback {
    /**
     * Read only by attachCompleter, invoke and onActivityResult; every other callback ignores it,
     * so any value works for those.
     */
    public final int kind;
    /**
     * Its type is never checked up front: each method casts it on entry, so a target of the wrong
     * type fails only when that callback runs.
     */
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        // Reads rows from the cursor's current position onward and groups them into a set per id
        // in the target map, which is changed in place; the result is always null. For example,
        // rows (7,"a","b") and (7,"c","d") leave key 7 mapped to one set holding both entries.
        // Rows before the cursor's current position are not read, and the cursor is left after its
        // last row.
        Map entriesById = (Map) target;
        Cursor cursor = (Cursor) arg;
        PackLogger logger = PackListFragment.LOGGER;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id is boxed to Long for both get and put, so existing keys must be Long for
            // a lookup to find them.
            Set set = (Set) entriesById.get(id);
            if (set == null) {
                set = new HashSet<>();
                entriesById.put(id, set);
            }
            set.add(new PackListFragment.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 goes to Camera2CameraControl; any other value, not just 1, goes to
        // YuvToJpegProcessor.
        switch (kind) {
            case 0:
                return Camera2CameraControl.e((Camera2CameraControl) target, completer);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) target, completer);
        }
    }

    @Override
    public final void dispatchEvent(Event event) {
        EventRegistry registry = (EventRegistry) target;
        // Recording the event and passing it on happen under the registry's lock, so another
        // thread holding that lock sees both or neither. The event is kept in registry.events only
        // while the delegate is a Subscription, but it is dispatched in every case.
        synchronized (registry) {
            if (registry.delegate instanceof Subscription) {
                registry.events.add(event);
            }
            registry.delegate.dispatchEvent(event);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardCallback callback = (RewardCallback) target;
        callback.onRewardEarned();
    }

    @Override
    public final void onImpression(View view) {
        com.vungle.ads.b_2.e((com.vungle.ads.b_2) target, view);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        return ((com.applovin.exoplayer2.e.p_2) target).an(j);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 11 passes the holder's current playback error to the listener, 12 delivers the
        // target cue group, and 6 goes to the AppLovin handler. Any other kind treats obj as a
        // DrmListener, so obj must have that type.
        int i = kind;
        if (i == 11) {
            PlayerHolder holder = (PlayerHolder) target;
            Player.Listener listener = (Player.Listener) obj;
            int ignored = ExoPlayerImpl.instanceCount;
            listener.onPlayerErrorChanged(holder.playbackError);
            return;
        }
        if (i == 12) {
            CueGroup cues = (CueGroup) target;
            ((Player.Listener) obj).onCues(cues);
        } else if (i != 6) {
            ((DrmListener) obj).onEvent();
        } else {
            com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) target,
                    (com.applovin.exoplayer2.a.b_2) obj);
        }
    }

    @Override
    public final void done(Object obj) {
        EmojiPackHandler handler = (EmojiPackHandler) target;
        // Checks the saved emoji style, resets it if needed, then posts bus events: 5 only when
        // the config is enabled, 43 only for the emoji fun type, and 28 and 27 always, in that
        // order.
        SettingService settings = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        String style = settings.getEmojiStyle();
        // A null style becomes "", and an empty style then fails the non-empty test below, so an
        // unset style is never reset.
        if (TextUtils.isEmpty(style)) {
            style = "";
        }
        // Fall back to the default style when the chosen one is no longer available.
        if (!TextUtils.isEmpty(style) && !StringChecks.isAvailable(AppContextHolder.getInstance().getContext(), style)
                && !"default".equalsIgnoreCase(style) && !"system".equalsIgnoreCase(style)) {
            // After the setting changes, the emoji service is reloaded with true so that it picks
            // up the new style.
            settings.setEmojiStyle(settings.defaultEmojiStyle);
            ((EmojiService) ServiceLocator.getService(ServiceType.SERVICE_EMOJI)).reload(true);
        }
        if (ConfigHolder.getInstance().config.enabled) {
            androidx.browser.trusted.e_2.postEvent(5, null, EventBus.getDefault());
        }
        if (FunModel.FunType.FUN_TYPE_EMOJI == handler.funType) {
            androidx.browser.trusted.e_2.postEvent(43, null, EventBus.getDefault());
        }
        EventBus.getDefault().post(new EventMessage(28, null));
        androidx.browser.trusted.e_2.postEvent(27, null, EventBus.getDefault());
    }

    @Override
    public final void onCancel() {
        SpecialEffectsOperations.cancel(target);
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = kind;
        // Kind 5 ignores the result and logs the step2 activation event only if the keyboard is
        // still not enabled. Any other kind expects an ActivityResult for the home fragment.
        if (i == 5) {
            SetupKeyboardActivity activity = (SetupKeyboardActivity) target;
            SetupKeyboardActivity.Companion companion = SetupKeyboardActivity.Companion;
            if (!ActivityUtils.isKeyboardEnabled(activity)) {
                TrackEvents.track("activate_keyboard", "step2", BundleUtils.create(activity.source, activity));
            }
        } else {
            KeyboardHomeFragment fragment = (KeyboardHomeFragment) target;
            ActivityResult result = (ActivityResult) obj;
            KeyboardHomeFragment.Companion companion = KeyboardHomeFragment.Companion;
            // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves the fragment as it
            // is.
            if (result.getResultCode() == -1) {
                fragment.refresh();
            }
        }
    }

    @Override
    public final void onProgress(long contentLength, long bytesDownloaded, long bytesAdded) {
        // The listener may be null, in which case progress is dropped; bytesAdded is never passed
        // on.
        com.google.android.exoplayer2.offline.Downloader.ProgressListener progressListener =
                ((com.google.android.exoplayer2.offline.c) target).e;
        if (progressListener != null) {
            // A length of -1 means unknown, and 0 would divide by zero, so both give -1 instead of
            // a percentage. For example, 500 of 2000 bytes gives 500 * 100 / 2000 = 25.0.
            float percent = contentLength != -1L && contentLength != 0L
                    ? bytesDownloaded * 100.0F / contentLength
                    : -1.0F;
            ((com.google.android.exoplayer2.offline.a_2.d_2) progressListener).onProgress(contentLength, bytesDownloaded, percent);
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // Nothing changes when there is no text view or the text view is editable; the icon's
        // accessibility setting is changed only for a non-editable dropdown.
        DropdownEndIcon delegate = (DropdownEndIcon) target;
        AutoCompleteTextView textView = delegate.autoCompleteTextView;
        if (textView != null && !EditTextChecks.isEditable(textView)) {
            // 2 and 1 are the ViewCompat values for "no" and "yes". While touch exploration is on,
            // delegate.endIconView is hidden from accessibility.
            ViewCompat.setImportantForAccessibility(delegate.endIconView, z ? 2 : 1);
        }
    }

    public final void onDefaultDisplayChanged(Display display) {
        i6.VideoFrameReleaseHelper helper = (i6.VideoFrameReleaseHelper) target;
        // Both fields are written together on every call, so a later display change replaces both
        // values.
        if (display != null) {
            // Frame duration in nanoseconds from the refresh rate, with the offset set to 80% of it.
            // At 60 Hz, 1e9 / 60 = 16,666,666 and 16,666,666 * 80 / 100 = 13,333,332.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields get the same value, Long.MIN_VALUE + 1, so they are never left
            // disagreeing.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Passes the request key and result bundle straight to the Kotlin function held as target; its
     * return value is discarded.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        ((Function2) target).invoke(str, bundle);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AdContext context = (AdContext) target;
        String placementId = context.placementId;
        // placementId wins whenever it is non-null, even if empty; adUnitId is used only when
        // placementId is null.
        String adUnit = placementId == null ? context.adUnitId : placementId;
        AppLovinRevenueReporter reporter = AppLovinRevenueReporter.INSTANCE;
        reporter.invoke(adUnit, maxAd);
    }

    @Override
    public final void onRotationChanged(int i) {
        // Passes the new rotation value to CameraController's static handler along with the
        // controller held as target.
        CameraController.a((CameraController) target, i);
    }

    @Override
    public final Object execute() {
        // Returns whatever the loader produces, as is; any exception from load is thrown to the
        // caller.
        return ((PackLoader) target).load();
    }

    @Override
    public final void onBlackViewDetected(View view) {
        // Passes the detected view and the presenter held as target to the presenter's static
        // reporting method.
        com.applovin.impl.adview.activity.b.FullscreenAdPresenter.reportBlackView((com.applovin.impl.adview.activity.b.FullscreenAdPresenter) target, view);
    }
}
