/*
 * Funnels many unrelated callback interfaces through one small object. Each callback method casts
 * the stored target to the class it expects, and done, invoke, updateVisibility and
 * onActivityResult also branch on the integer type given at construction. The heaviest path is
 * onFileRead: it parses a binary model file into named float tensors, builds a MappedModel, and
 * then fetches or reuses one rule file per rule item. Other methods forward results to players,
 * sticker panels, fragments, reward-tracking code, revenue reporters and crash-report cleanup. A
 * dispatcher only works for the callback whose target class matches what that method casts to; any
 * other pairing fails with ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;

import databinding.FragmentDownloadRecommendBinding;

import b8.DiyDownloadDialog;

import com.applovin.exoplayer2.a.FileDownloadCallback;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.chartboost.sdk.impl.ResultForwarder;
import com.facebook.internal.t_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity;
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;

import analytics.events.UnlockRewardEvent;

import zallerio.list.SettingsFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import d8.CrashReportFile;
import d8.ReportUploader;

import ck.RewardFragment;

import ld.AdRevenueTracker;

import bd.RewardedAdTracker;

import app.ads.AdmobRevenueReporter;

import app.ads.AppLovinRevenueReporter;

import lk.CameraPermissionFragment;

import vl.ThemeFragment;
import vl.VisibilityHost;

import player.ExoPlayerImpl;
import player.PlayerHolder;

import h4.DrmListener;

import kotlin.jvm.functions.Function1;

import h6.ThemeListFragment;

import utils.ActivityUtils;
import ii.RecentStickers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import jg.StickerAdapter;
import jg.StickerPanel;

import dialog.DialogButton;
import dialog.StyledDialog;

import track.EventTracker;
import track.TrackEvents;
import track.TrackUtils;

import tracking.TrackerHelper;

import m2.DownloadTask;

import n2.MappedModel;
import n2.RuleDirectory;
import n2.RuleSet;
import n2.ShapedFloatArray;

import sticker.store.DispatchRunnable;

import themeunlock.ThemeUnlockFragment;

import rewards.RewardTracker;

import ti.ViewHelper;


import eo.CrashLogger;

import z7.Saver;

import c4.Producer;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import se.Loader;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, Interpolator, OnSuccessListener, DownloadTask.Callback, ListenerSet.Event, ThemeListFragment.SaveCallback, DiyDownloadDialog, Continuation, OnPaidEventListener, MaxAdRevenueListener, Loader.Callback, WorkMan.WorkSubmitCallback, ActivityResultCallback, StyledDialog.ButtonCallback, VisibilityHost.Listener, FragmentResultListener, NestedScrollView.OnScrollChangeListener {
	/**
	 * Selects the branch in the methods that switch on it; values that match no case fall into
	 * each switch's default branch.
	 */
	public final int type;
	/**
	 * Context object for the callback, cast per method, e.g. a list of rule items in onFileRead or
	 * a sticker in done type 14.
	 */
	public final Object target;

	public CallbackDispatcher(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
	}

	@Override
	public void save(Bundle bundle) {
		((Saver) this.target).delegate.save(bundle);
	}

	@Override
	public Object execute() {
		return ((Producer) this.target).produce();
	}

	@Override
	public void onSuccess(Object obj) {
		ResultForwarder.forward((Function1) this.target, obj);
	}

	/**
	 * Reads the file, parses its tensors, renames them through the alias table, builds a
	 * MappedModel and hands it, with each item in the captured list, to a download callback. If
	 * any stage fails, no item is processed.
	 */
	@Override
	public void onFileRead(File file) {
		List<RuleSet.RuleItem> slaves = (List<RuleSet.RuleItem>) target;
		Intrinsics.checkNotNullParameter(slaves, "$slaves");
		Intrinsics.checkNotNullParameter(file, "file");
		MappedModel.Companion companion = MappedModel.Companion;
		// Layout: 4-byte little-endian header length, a JSON header mapping names to shapes, then the float data
		HashMap<String, ShapedFloatArray> tensors = null;
		try {
			InputStream stream = new FileInputStream(file);
			// The buffer is sized from available() and filled with a single readFully, so the
			// whole file is held in memory before parsing.
			int available = stream.available();
			DataInputStream dataStream = new DataInputStream(stream);
			byte[] bytes = new byte[available];
			dataStream.readFully(bytes);
			dataStream.close();
			// A file shorter than the 4-byte length prefix leaves tensors null.
			if (available >= 4) {
				ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
				headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
				int headerLength = headerBuffer.getInt();
				// Data starts right after the header, e.g. a header length of 30 puts the first
				// float at byte 34.
				int offset = headerLength + 4;
				if (available >= offset) {
					String headerText = new String(bytes, 4, headerLength, Charsets.UTF_8);
					JSONObject header = new JSONObject(headerText);
					JSONArray names = header.names();
					int count = names.length();
					String[] keys = new String[count];
					for (int i = 0; i < count; i++) {
						keys[i] = names.getString(i);
					}
					// Tensor blocks are consumed in sorted name order, so for keys "w" and "b" the
					// block for "b" is read first.
					if (count > 1) {
						Arrays.sort(keys);
					}
					HashMap<String, ShapedFloatArray> parsed = new HashMap<>();
					boolean complete = true;
					for (String key : keys) {
						if (key == null) {
							continue;
						}
						JSONArray shapeArray = header.getJSONArray(key);
						int dimensions = shapeArray.length();
						int[] shape = new int[dimensions];
						// Element count is the product of the dimensions, e.g. shape [2,3] gives 6
						// floats and 24 bytes.
						int size = 1;
						for (int i = 0; i < dimensions; i++) {
							shape[i] = shapeArray.getInt(i);
							size *= shape[i];
						}
						int byteCount = size * 4;
						int end = offset + byteCount;
						// A block running past the end of the file marks the parse incomplete, and
						// the whole map is discarded rather than returning only some tensors.
						if (end > available) {
							complete = false;
							break;
						}
						ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
						dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
						ShapedFloatArray array = new ShapedFloatArray(shape);
						dataBuffer.asFloatBuffer().get(array.data, 0, size);
						parsed.put(key, array);
						// Blocks are contiguous: the next tensor starts where this one ended.
						offset = end;
					}
					if (complete) {
						tensors = parsed;
					}
				}
			}
		} catch (Exception e) {
			Log.w("CallbackDispatcher", "Failed to read model file: " + file.getPath(), e);
		}
		HashMap<String, ShapedFloatArray> renamed = null;
		if (tensors != null) {
			renamed = new HashMap<>();
			// Keys with an alias are renamed and the others keep their name. An alias that maps to
			// null abandons the whole renamed map.
			HashMap<String, String> aliases = MappedModel.keyAliases;
			for (Map.Entry<String, ShapedFloatArray> entry : tensors.entrySet()) {
				String key = entry.getKey();
				if (aliases.containsKey(entry.getKey())) {
					key = aliases.get(entry.getKey());
					if (key == null) {
						renamed = null;
						break;
					}
				}
				renamed.put(key, entry.getValue());
			}
		}
		MappedModel model = null;
		if (renamed != null) {
			// A constructor exception is swallowed and leaves model null, which skips all rule
			// items.
			try {
				model = new MappedModel(renamed, null);
			} catch (Exception e) {
			}
		}
		if(model != null) {
			// Each rule item gets its own callback holding the shared model. The file is
			// downloaded only when the item has a URL and the file does not exist yet. Otherwise
			// the callback receives the file directly, even if it is absent and there is no URL.
			for(final RuleSet.RuleItem item : slaves) {
				String fileName = android.support.v4.media.c.d(new StringBuilder().append(item.prefix).append('_'), item.name, "_rule");
				String url = item.url;
				final FileDownloadCallback callback = new FileDownloadCallback(item, model, 3);
				File newFile = new File(RuleDirectory.getDirectory(), fileName);
				if(url != null && !newFile.exists()) {
					DownloadTask downloadTask = new DownloadTask(url, newFile, callback);
					downloadTask.execute();
				}
				else {
					callback.onFileReady(newFile);
				}
			}
		}
	}

	@Override
	public void onClick(StyledDialog dialog, DialogButton which) {
		CameraPermissionFragment cameraPermissionFragment = (CameraPermissionFragment) target;
		int fragmentCount = CameraPermissionFragment.fragmentCount;
		Intrinsics.checkNotNullParameter(cameraPermissionFragment, "this$0");
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		// The pressed button is not checked: any button in this dialog asks for the camera
		// permission with request code 2.
		cameraPermissionFragment.requestPermissions(new String[] {"android.permission.CAMERA"}, 2);
	}

	@Override
	public void done(Object object) {
		// Type 14 records the target sticker as most recently used. Every other type fills a
		// sticker panel from the delivered list.
		switch (type) {
			case 14: {
				Sticker2 sticker = (Sticker2) this.target;
				Class i = (Class) object;
				List<Sticker2> recents = RecentStickers.getInstance().getRecents();
				// Only the first equal entry is removed before the sticker is reinserted at index
				// 0, so recents [A,B,C] with B becomes [B,A,C].
				if (recents.contains(sticker)) {
					ListIterator<Sticker2> listIterator = recents.listIterator();
					while (listIterator.hasNext()) {
						if (listIterator.next().equals(sticker)) {
							listIterator.remove();
							break;
						}
					}
				}
				recents.add(0, sticker);
				RecentStickers.getInstance().setRecents(recents);
				break;
			}
			default: {
				StickerPanel panel = (StickerPanel) this.target;
				List stickers = (List) object;
				int sequence = StickerPanel.sequence;
				// A non-empty list is wrapped in a group keyed "-1" and shown in the recycler
				// view.
				if (stickers != null && !stickers.isEmpty()) {
					Sticker2.StickerGroup group = new Sticker2.StickerGroup();
					group.key = "-1";
					group.stickers = stickers;
					StickerAdapter adapter = panel.getAdapter();
					adapter.stickerGroup = group;
					adapter.setStickers(group.stickers);
					panel.hideLoading();
					panel.hideEmptyView();
					panel.getRecyclerView().setVisibility(0);
				}
				else {
					panel.hideLoading();
					panel.getRecyclerView().setVisibility(8);
					panel.emptyView.bind(R.drawable.img_keyboard_no_used_new, R.string.error_empty_sticker, null);
					panel.emptyView.setOnClickListener(panel.getRecentEmptyClickListener());
					panel.emptyView.setVisibility(0);
				}
				break;
			}
		}
	}

	@Override
	public void invoke(Object object) {
		ExoPlayerImpl exoPlayerImpl;
		// Type 6 reports the holder's playback error, type 7 reports the player's available
		// commands, and any other type tells a DRM listener its keys were loaded.
		switch (this.type) {
			case 6:
				PlayerHolder playerHolder = (PlayerHolder) target;
				Player.Listener playerListener = (Player.Listener) object;
				int instanceCount = ExoPlayerImpl.instanceCount;
				playerListener.onPlayerError(playerHolder.playbackError);
				break;
			case 7:
				exoPlayerImpl = (ExoPlayerImpl) target;
				((Player.Listener) object).onAvailableCommandsChanged(exoPlayerImpl.availableCommands);
				break;
			default:
				((DrmListener) object).onDrmKeysLoaded();
				break;
		}
	}

	/**
	 * The placeholder gets the given visibility if present. When that is 0 (VISIBLE), the content
	 * view is only asserted non-null; for any other value the content view is shown through
	 * ViewHelper.
	 */
	public void updateVisibility(int visibility) {
		switch (type) {
			case 13: {
				SettingsFragment fragment = (SettingsFragment) target;
				View retry = fragment.placeholderView;
				if(retry != null) {
					retry.setVisibility(visibility);
				}
				if(visibility == 0) {
					View view = fragment.contentView;
					Intrinsics.checkNotNull(view);
				}
				else {
					ViewHelper.INSTANCE.show(fragment.contentView, fragment.requireActivity());
				}
				break;
			}
			default: {
				ThemeFragment fragment = (ThemeFragment) target;
				View retry = fragment.placeholderView;
				if(retry != null) {
					retry.setVisibility(visibility);
				}
				if(visibility == 0) {
					View view = fragment.contentView;
					Intrinsics.checkNotNull(view);
				}
				else {
					ViewHelper.INSTANCE.show(fragment.contentView, fragment.requireActivity());
				}
				break;
			}
		}
	}

	@Override
	public void onActivityResult(Object object) {
		String rewardtype;
		// Type 16 serves a reward fragment, type 17 the DIY theme save screen, and any other type
		// the theme detail screen.
		switch (this.type) {
			case 16: {
				RewardFragment rewardFragment = (RewardFragment) this.target;
				ActivityResult activityResult = (ActivityResult) object;
				int i = RewardFragment.sequence;
				// -1 is Activity.RESULT_OK. The reward is handled only when the result exists,
				// succeeded, and the fragment's context is not destroyed.
				if (activityResult != null && activityResult.getResultCode() == -1 && !ActivityUtils.isDestroyed(rewardFragment.requireContext())) {
					rewardFragment.handleResult(rewardFragment.unitId, rewardFragment.trackSource, rewardFragment.placement);
				}
				break;
			}
			case 17: {
				final DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
				ActivityResult result = (ActivityResult) object;
				int requestCount = DiyThemeSaveActivity.requestCount;
				Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
				if (result.getResultCode() == -1) {
					Intent data = result.getData();
					// A successful result without data is ignored.
					if (data == null) {
						break;
					}
					boolean isReward = data.getBooleanExtra("appluck_reward_result", false);
					int adPlatform = data.getIntExtra("request", 0);
					ThemeUnlockFragment.RewardLogMessage rewardResult = new ThemeUnlockFragment.RewardLogMessage(adPlatform,isReward);
					if (t_2.f) {
						Log.d("DiyThemeSaveActivity", (String) rewardResult.invoke());
					}
					if (isReward) {
						diyThemeSaveActivity.getLoadingDialog().dismiss();
						// The platform code chooses both steps: 1 calls onRewarded and tags
						// "reward_video"; 2 skips onRewarded and tags "reward_video_timeout"; 0
						// (the default when the extra is missing) calls onRewarded and tags
						// "reward_video_timeout".
						if (adPlatform != 2) {
							RewardTracker.INSTANCE.onRewarded();
						}
						if (adPlatform != 1) {
							rewardtype = "reward_video_timeout";
						}
						else {
							rewardtype = "reward_video";
						}
						// Extras are copied into the common tracking parameters of this screen
						// before one "click" event is sent.
						TrackSpec extra = new TrackSpec();
						extra.putExtra("page_name", "diy_finish_page");
						extra.putExtra("enter_type", rewardtype);
						extra.putExtra("oid", UnlockRewardEvent.INSTANCE.getOid());
						TrackerHelper.TrackParams params = TrackUtils.createParams(diyThemeSaveActivity);
						for (Map.Entry<String, String> entry : extra.getExtras().entrySet()) {
							params.put(entry.getKey(), entry.getValue());
						}
						TrackEvents.send("appluck_reward", "click", params);
					}
				}
				break;
			}
			default: {
				ThemeDetailStyle2Activity thisTarget = (ThemeDetailStyle2Activity) this.target;
				ActivityResult activityResult = (ActivityResult) object;
				int sequence = ThemeDetailStyle2Activity.sequence;
				Intrinsics.checkNotNullParameter(thisTarget, "this$0");
				if (activityResult.getResultCode() == -1) {
					Intent data = activityResult.getData();
					if (data == null) {
						break;
					}
					boolean isReward = data.getBooleanExtra("appluck_reward_result", false);
					int appPlatform = data.getIntExtra("request", 0);
					ThemeUnlockFragment.RewardLogMessage rewardOutcome = new ThemeUnlockFragment.RewardLogMessage(appPlatform, isReward);
					if (t_2.f) {
						Log.d("ThemeDetailStyle2Activity", (String) rewardOutcome.invoke());
					}
					if (isReward) {
						// Unlike type 17, which dismisses a loading dialog, this branch marks the
						// theme unlocked before tracking.
						thisTarget.setUnlocked(true);
						if (appPlatform != 2) {
							RewardTracker.INSTANCE.onRewarded();
						}
						if (appPlatform != 1) {
							rewardtype = "reward_video_timeout";
						}
						else {
							rewardtype = "reward_video";
						}
						TrackSpec extra = new TrackSpec();
						// The page name comes from the theme info, not a fixed string as in the
						// DIY branch.
						extra.putExtra("page_name", thisTarget.getThemeInfo().getPageName());
						extra.putExtra("enter_type", rewardtype);
						extra.putExtra("oid", UnlockRewardEvent.INSTANCE.getOid());
						TrackerHelper.TrackParams params = TrackUtils.createParams(thisTarget);
						for (Map.Entry<String, String> entry : extra.getExtras().entrySet()) {
							params.put(entry.getKey(), entry.getValue());
						}
						TrackEvents.send("appluck_reward", "click", params);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onFragmentResult(String str, Bundle bundle) {
		PuzzleWallpaperResultActivity puzzleWallpaperResultActivity = (PuzzleWallpaperResultActivity) this.target;
		int defaultIndex = PuzzleWallpaperResultActivity.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(puzzleWallpaperResultActivity, "this$0");
		Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		// The request key is ignored; the apply event is tracked only when the bundle carries
		// "puzzle_target".
		if (bundle.containsKey("puzzle_target")) {
			TrackSpec trackSpec = puzzleWallpaperResultActivity.trackSpec;
			EventTracker.track("puzzle_unlock_page", "apply", trackSpec);
		}
	}

	@Override
	public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		DownloadRecommendFragment downloadRecommendFragment = (DownloadRecommendFragment) this.target;
		DownloadRecommendFragment.Companion companion = DownloadRecommendFragment.Companion;
		Intrinsics.checkNotNullParameter(downloadRecommendFragment, "this$0");
		Intrinsics.checkNotNullParameter(nestedScrollView, "v");
		// Scrolled to the bottom of the content
		if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
			FragmentDownloadRecommendBinding scrollLoadHelper = downloadRecommendFragment.binding;
			if (scrollLoadHelper != null) {
				View contentView = scrollLoadHelper.getRoot();
				if(contentView != null) {
					// The load work is posted to the root view's queue rather than run inside the
					// scroll callback. Nothing is posted when the binding or root view is null.
					contentView.post(new DispatchRunnable(downloadRecommendFragment, 3));
				}
			}
		}
	}

	@Override
	public Object then(Task task) {
		// Only checks that a target was supplied; the uploader is not used further.
		Objects.requireNonNull((ReportUploader) this.target);
		boolean z;
		// On success the enqueued report file is deleted and true is returned. On failure the
		// exception is logged and false is returned. A failed delete is only logged and still
		// returns true.
		if(task.isSuccessful()) {
			CrashReportFile reportFile = (CrashReportFile) task.getResult();
			CrashLogger.INSTANCE.log(android.support.v4.media.TextBuilder.start("Crashlytics report successfully enqueued to DataTransport: ").append(reportFile.getIdentifier()).toString());
			File file = reportFile.getFile();
			if(file.delete()) {
				CrashLogger.INSTANCE.log(android.support.v4.media.TextBuilder.start("Deleted report file: ").append(file.getPath()).toString());
			}
			else {
				CrashLogger.INSTANCE.error(android.support.v4.media.TextBuilder.start("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
			}
			z = true;
		}
		else {
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
			z = false;
		}
		return z;
	}

	@Override
	public float getInterpolation(float f) {
		// The target is an easing description string, and the interpolator for it is looked up
		// again on every call.
		return (float) Easing.getInterpolator((String) this.target).get(f);
	}

	@Override
	public void onAdRevenuePaid(MaxAd maxAd) {
		AdRevenueTracker adrevenuetracker = (AdRevenueTracker) this.target;
		Intrinsics.checkNotNullParameter(adrevenuetracker, "this$0");
		Intrinsics.checkNotNullParameter(maxAd, "maxAd");
		String str = adrevenuetracker.name;
		// A null name falls back to the tracker's default name before reporting the ad revenue.
		if (str == null) {
			str = adrevenuetracker.defaultName;
		}
		AppLovinRevenueReporter.INSTANCE.invoke(str, maxAd);
	}

	@Override
	public void onPaidEvent(AdValue adValue) {
		Intrinsics.checkNotNullParameter((RewardedAdTracker) this.target, "this$0");
		Intrinsics.checkNotNullParameter(adValue, "adValue");
		String str = ((RewardedAdTracker) this.target).name;
		if (str == null) {
			str = ((RewardedAdTracker) this.target).defaultName;
		}
		// Besides the value and name, the report carries the rewarded ad, its unit id and the
		// mediation adapter class name from its response info.
		AdmobRevenueReporter.INSTANCE.invoke(str, adValue, ((RewardedAdTracker) this.target).rewardedAd, ((RewardedAdTracker) this.target).rewardedAd.getAdUnitId(), ((RewardedAdTracker) this.target).rewardedAd.getResponseInfo().getMediationAdapterClassName());
	}
}
