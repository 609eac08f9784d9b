/*
 * Holds several unrelated callback roles in one class, and the int id stored in field a picks
 * which one a given instance plays. Shared instances are built once with fixed ids, and methods
 * that serve more than one role switch on that id, sending unmatched ids to a default branch. The
 * roles include updating a view's alpha from an animator, rebuilding playback-related objects from
 * a Bundle, and returning fresh extractor arrays. It also labels the device type from system
 * features, finishes a task continuation with a null result, and requests garbage collection once
 * submitted work is done.
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import b9.LibraryVersionComponent;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.f0_2;
import com.applovin.exoplayer2.d.h_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.p_2;
import com.facebook.internal.g;
import com.facebook.internal.t_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.k_2;
import com.google.common.collect.l0_2;
import com.google.common.collect.s_2;
import com.zalrara.modulesystem.workman.WorkMan;

import d2.HomeBindingFragment;

import g4.MediaItem;
import g4.Tracks;

import i6.KeyboardHomeViewModel;

import java.util.ArrayList;
import java.util.Map;

import m4.HomeBannerRepository;

import w4.StreamExtractor;

public final class a_2 implements Interpolator, g_2.a_2, h_2.a_2, l_2, p_2.a_2, com.facebook.internal.FeatureManager.Callback,
		g4.Bundleable.Creator, HomeBannerRepository, k_2.a_2, LibraryVersionComponent.VersionExtractor, SuccessContinuation,
		WorkMan.WorkSubmitCallback {
	/**
	 * Callers hold these constants rather than building new ones, so the id each carries decides
	 * the switch branch taken. For example, c_3 (id 1) sends fromBundle to its first branch.
	 */
	public static final a_2 b = new a_2(0);
	public static final a_2 c_3 = new a_2(1);
	public static final a_2 d = new a_2(2);
	public static final a_2 e = new a_2(3);
	public static final a_2 f = new a_2(4);
	public static final a_2 g_3 = new a_2(5);
	public static final a_2 h = new a_2(6);
	public static final a_2 i = new a_2(7);
	public static final a_2 j = new a_2(8);
	public static final a_2 k = new a_2(11);
	public static final a_2 l = new a_2(12);
	public static final a_2 m = new a_2(15);
	public static final a_2 n = new a_2(16);
	public static final a_2 o = new a_2(17);
	public static final a_2 p = new a_2(18);
	// Selects which of the merged callbacks this instance stands for.
	public final int a;

	/**
	 * Any int is accepted; an id that no switch names simply falls to each default branch.
	 */
	public a_2(int id) {
		a = id;
	}

	@Override
	public final void e(ValueAnimator alpha_animator, View view) {
		// The animated value is cast to Float, so this only works with an animator that produces
		// float values.
		view.setAlpha((Float) alpha_animator.getAnimatedValue());
	}

	@Override
	public final g_2 fromBundle(Bundle bundle) {
		switch (a) {
			case 1:
				return ba_2.c.a(bundle);
			default:
				return com.applovin.exoplayer2.p_2.b(bundle);
		}
	}

	@Override
	public final float getInterpolation(float f) {
		return Transition.a(f);
	}

	@Override
	public final void invoke(Object obj) {
		((an_2.b_2) obj).cD();
	}

	@Override
	public final void onCompleted(boolean enabled) {
		// A disabled result changes nothing.
		if (enabled) {
			g settingsManager = g.a;
			HomeBindingFragment sdk = HomeBindingFragment.INSTANCE;
			// The lookup can return null, in which case t_2.d keeps its earlier value, and a value
			// already set from before still raises the t_2.c_3 flag below.
			com.facebook.internal.f_2 settings = g.f(HomeBindingFragment.getApplicationId(), false);
			if (settings != null) {
				t_2.d = settings.n;
			}
			if (t_2.d != null) {
				t_2.c_3 = true;
			}
		}
	}

	@Override
	public final void release() {
		f0_2.a();
	}

	/**
	 * Each call builds a new one-element array with a new extractor, so no two callers share
	 * extractor state. Id 10 gives a ContainerExtractor, id 11 a TrackExtractor, and any other id
	 * a StreamExtractor.
	 */
	public final m4.Extractor[] f() {
		switch (a) {
			case 10:
				return new m4.Extractor[] {new s4.ContainerExtractor(0)};
			case 11:
				return new m4.Extractor[] {new v4.TrackExtractor()};
			default:
				return new m4.Extractor[] {new StreamExtractor()};
		}
	}

	@Override
	public final g4.Bundleable fromBundle_2(Bundle bundle) {
		switch (a) {
			// Each key missing from the bundle falls back to the matching field of UNSET, so an
			// empty bundle yields a configuration equal to UNSET.
			case 8: {
				MediaItem.LiveConfiguration unset = MediaItem.LiveConfiguration.UNSET;
				return new MediaItem.LiveConfiguration(
						bundle.getLong(MediaItem.LiveConfiguration.FIELD_TARGET_OFFSET_MS, unset.targetOffsetMs),
						bundle.getLong(MediaItem.LiveConfiguration.FIELD_MIN_OFFSET_MS, unset.minOffsetMs),
						bundle.getLong(MediaItem.LiveConfiguration.FIELD_MAX_OFFSET_MS, unset.maxOffsetMs),
						bundle.getFloat(MediaItem.LiveConfiguration.FIELD_MIN_PLAYBACK_SPEED, unset.minPlaybackSpeed),
						bundle.getFloat(MediaItem.LiveConfiguration.FIELD_MAX_PLAYBACK_SPEED, unset.maxPlaybackSpeed));
			}
			case 9: {
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(Tracks.FIELD_TRACK_GROUPS);
				// A missing group list becomes l0_2.e instead of null, so Tracks always gets a
				// collection.
				s_2 groups = parcelableArrayList == null ? l0_2.e : h6.BundleableUtil.fromBundleList(Tracks.Group.CREATOR, parcelableArrayList);
				return new Tracks(groups);
			}
			case 13: {
				e6.TrackSelector.Parameters defaults = e6.TrackSelector.Parameters.DEFAULT;
				return new e6.TrackSelector.Parameters(new e6.TrackSelector.Parameters.Builder(bundle));
			}
			default:
				// Missing keys give width, height and rotation 0 and a pixel ratio of 1.0.
				return new KeyboardHomeViewModel(
						bundle.getInt(KeyboardHomeViewModel.FIELD_WIDTH, 0),
						bundle.getInt(KeyboardHomeViewModel.FIELD_HEIGHT, 0),
						bundle.getInt(KeyboardHomeViewModel.FIELD_UNAPPLIED_ROTATION_DEGREES, 0),
						bundle.getFloat(KeyboardHomeViewModel.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, 1.0f));
		}
	}

	@Override
	public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
		// Passes this instance on, so Uri-based creation reuses the same extractor choice.
		return b0_2.a(this, uri, map);
	}

	@Override
	public final m4.Extractor[] getExtractorsForUri(Uri uri, Map map) {
		// Triggers class initialization.
		int extractorsInit = m4.ExtractorsDefaults.$r8$clinit;
		// The Uri and map are not consulted; the result depends only on the id.
		return f();
	}

	@Override
	public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
		switch (a) {
			case 3:
				return com.applovin.exoplayer2.e.f.d_2.a();
			default:
				return ac_2.a();
		}
	}

	@Override
	public final void done(Object obj) {
		// The submitted work's result is ignored; finishing only asks the runtime to collect
		// garbage.
		System.gc();
	}

	@Override
	public final String getDeviceType(Object obj) {
		Context context = (Context) obj;
		// Features are tested in a fixed order and the first match wins, so a device reporting
		// both television and watch yields "tv". Embedded is only checked from API 26 on; below
		// that, or with no match, the result is an empty string.
		int sdkInt = Build.VERSION.SDK_INT;
		if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
			return "tv";
		}
		if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
			return "watch";
		}
		if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
			return "auto";
		}
		if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
			return "";
		}
		return "embedded";
	}

	@Override
	public final Task then(Object obj) {
		// The input is ignored and an already-completed task with a null result is returned.
		return Tasks.forResult(null);
	}
}
