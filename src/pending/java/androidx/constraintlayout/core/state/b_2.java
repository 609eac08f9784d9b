/*
 * Holds several unrelated callback roles in one class, and the int id in field a picks which one
 * each shared instance plays. Methods that serve several roles switch on that id and send
 * unmatched ids to a default branch. The roles include clamping corner sizes, decoding ratings,
 * command sets and audio attributes from a Bundle, and producing fresh extractor arrays. Others
 * run a task runner as a work step, list transport contexts that have events from a database, and
 * serialize a crash report to UTF-8 JSON bytes. Several roles take their argument and return
 * without doing anything else.
 */
package androidx.constraintlayout.core.state;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import c4.PackListFragment;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.g.g;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.impl.sdk.n0_2;
import com.facebook.internal.s_2;
import com.google.android.exoplayer2.drm.f_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.zalrara.modulesystem.workman.WorkMan;

import d2.HomeBindingFragment;

import g4.Bundleable;
import g4.Rating;
import g4.ScrollRunnable;
import g4.ThemeListBinding;
import g4.ThumbRating;

import h6.ThemeListFragment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jg.StickerPanel;

import m4.HomeBannerRepository;

import zallerio.list.SettingsFragment;

public final class b_2 implements Interpolator, g_2.a_2, l_2, com.facebook.internal.FeatureManager.Callback, PackListFragment.Function,
		Bundleable.Creator, ThemeListFragment.IterationListener, h6.Consumer, f_2.b_2, HomeBannerRepository,
		e7.ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.f_2, s3.Transformer, Continuation,
		ActivityResultCallback, WorkMan.WorkNextCallback {
	/**
	 * The ids run from 0 to 9, then 11 and 12, then 15 to 24; the id held by the constant decides
	 * which branch each switch below takes.
	 */
	public static final b_2 b = new b_2(0);
	public static final b_2 c_3 = new b_2(1);
	public static final b_2 d = new b_2(2);
	public static final b_2 e = new b_2(3);
	public static final b_2 f = new b_2(4);
	public static final b_2 g_3 = new b_2(5);
	public static final b_2 h = new b_2(6);
	public static final b_2 i = new b_2(7);
	public static final b_2 j = new b_2(8);
	public static final b_2 k = new b_2(9);
	public static final b_2 l = new b_2(11);
	public static final b_2 m = new b_2(12);
	public static final b_2 n = new b_2(15);
	public static final b_2 o = new b_2(16);
	public static final b_2 p = new b_2(17);
	public static final b_2 q = new b_2(18);
	public static final b_2 r = new b_2(19);
	public static final b_2 s = new b_2(20);
	public static final b_2 t = new b_2(21);
	public static final b_2 u = new b_2(22);
	public static final b_2 v = new b_2(23);
	public static final b_2 w = new b_2(24);
	// Selects which of the merged callbacks this instance stands for.
	public final int a;

	public b_2(int id) {
		a = id;
	}

	@Override
	public final e7.CornerSize a(e7.CornerSize cornerSize) {
		// Triggers class initialization.
		int layoutInit = MaskableFrameLayout.g;
		// Only absolute sizes are wrapped, keeping the same size value inside a ClampedCornerSize;
		// any other kind of corner size is returned unchanged.
		if (cornerSize instanceof e7.AbsoluteCornerSize) {
			cornerSize = new e7.ClampedCornerSize(((e7.AbsoluteCornerSize) cornerSize).size);
		}
		return cornerSize;
	}

	@Override
	public final g_2 fromBundle(Bundle bundle) {
		// Id 1 and id 2 each use their own decoder; every other id uses the default one.
		switch (a) {
			case 1:
				return ab_2.c.a(bundle);
			case 2:
				return an_2.a_2.a(bundle);
			default:
				return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
		}
	}

	@Override
	public final float getInterpolation(float f) {
		return Transition.e(f);
	}

	@Override
	public final void onActivityResult(Object obj) {
		ActivityResult result = (ActivityResult) obj;
		// Triggers class initialization.
		int settingsInit = SettingsFragment.$r8$clinit;
	}

	@Override
	public final void release() {
		// Triggers class initialization.
		int drmInit = l4.DrmSessionReferenceDefaults.$r8$clinit;
	}

	@Override
	public final Object then(Task task) {
		Object lock = z8.TaskHelper.LOCK;
		// The task's outcome is never inspected; the continuation always yields the boxed value
		// -1.
		return -1;
	}

	@Override
	public final Object work(Object obj) {
		// Triggers class initialization.
		int stickerInit = StickerPanel.$r8$clinit;
		// The value produced by the shared task runner's execute call becomes this step's result.
		return ii.TaskRunner.getInstance().execute();
	}

	@Override
	public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
		switch (a) {
			case 3:
				return g.a();
			default:
				return com.applovin.exoplayer2.e.j.a_2.a();
		}
	}

	@Override
	public final Bundleable fromBundle_2(Bundle bundle) {
		switch (a) {
			case 9: {
				String str = ScrollRunnable.FIELD_RATED;
				// The bundle must carry rating type 0, or the argument check fails. Without the
				// rated key, or with it set to false, an unrated instance is returned; otherwise
				// the heart flag is read, defaulting to false.
				h6.Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 0);
				return bundle.getBoolean(ScrollRunnable.FIELD_RATED, false) ? new ScrollRunnable(bundle.getBoolean(ScrollRunnable.FIELD_IS_HEART, false)) : new ScrollRunnable();
			}
			case 10: {
				// A missing list yields the EMPTY command set. Otherwise each integer becomes a
				// set flag, so [1, 3] turns on flags 1 and 3, and a repeated number just sets the
				// same flag again.
				ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(ThemeListBinding.Commands.FIELD_COMMANDS);
				ThemeListBinding.Commands commands;
				if (integerArrayList == null) {
					commands = ThemeListBinding.Commands.EMPTY;
				} else {
					SparseBooleanArray array = new SparseBooleanArray();
					for (int index = 0; index < integerArrayList.size(); index++) {
						array.append(integerArrayList.get(index).intValue(), true);
					}
					commands = new ThemeListBinding.Commands(new h6.FlagSet(array));
				}
				return commands;
			}
			case 11: {
				String str = ThumbRating.FIELD_RATED;
				// Same decoding pattern as the heart case, but the bundle must carry rating type
				// 3, and the thumbs-up flag defaults to false.
				h6.Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 3);
				return bundle.getBoolean(ThumbRating.FIELD_RATED, false) ? new ThumbRating(bundle.getBoolean(ThumbRating.FIELD_IS_THUMBS_UP, false)) : new ThumbRating();
			}
			default: {
				String contentTypeKey = i4.AudioAttributes.FIELD_CONTENT_TYPE;
				// Each field is read only when its key is present. Missing keys give content type
				// 0, flags 0, usage 1, capture policy 1 and spatialization 0, so an empty bundle
				// yields attributes built from exactly those values.
				int contentType = bundle.containsKey(contentTypeKey) ? bundle.getInt(contentTypeKey) : 0;
				String flagsKey = i4.AudioAttributes.FIELD_FLAGS;
				int flags = bundle.containsKey(flagsKey) ? bundle.getInt(flagsKey) : 0;
				String usageKey = i4.AudioAttributes.FIELD_USAGE;
				int usage = bundle.containsKey(usageKey) ? bundle.getInt(usageKey) : 1;
				String capturePolicyKey = i4.AudioAttributes.FIELD_ALLOWED_CAPTURE_POLICY;
				int capturePolicy = bundle.containsKey(capturePolicyKey) ? bundle.getInt(capturePolicyKey) : 1;
				String spatializationKey = i4.AudioAttributes.FIELD_SPATIALIZATION_BEHAVIOR;
				int spatialization = bundle.containsKey(spatializationKey) ? bundle.getInt(spatializationKey) : 0;
				return new i4.AudioAttributes(contentType, flags, usage, capturePolicy, spatialization);
			}
		}
	}

	@Override
	public final m4.Extractor[] getExtractorsForUri(Uri uri, Map map) {
		// Triggers class initialization.
		int extractorsInit = m4.ExtractorsDefaults.$r8$clinit;
		// The Uri and map are not consulted; the choice rests on the id alone.
		return e();
	}

	@Override
	public final void onCompleted(boolean enabled) {
		// Id 6 returns without acting, whatever the flag; any other id calls s_2.C with n0_2.d,
		// and only when the feature is enabled.
		switch (a) {
			case 6: {
				HomeBindingFragment sdk = HomeBindingFragment.INSTANCE;
				return;
			}
			default:
				if (enabled) {
					n2.FeatureActions actions = n2.FeatureActions.INSTANCE;
					s_2.C(n0_2.d);
				}
				return;
		}
	}

	/**
	 * A new extractor and array are built on every call: id 16 gives a TagExtractor, id 17 a
	 * FrameExtractor, and any other id a ChunkExtractor.
	 */
	public final m4.Extractor[] e() {
		switch (a) {
			case 16:
				return new m4.Extractor[] {new p4.TagExtractor()};
			case 17:
				return new m4.Extractor[] {new w4.FrameExtractor()};
			default:
				return new m4.Extractor[] {new x4.ChunkExtractor()};
		}
	}

	@Override
	public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
		// Passes this instance on, so Uri-based creation follows the same id-driven choice.
		return b0_2.a(this, uri, map);
	}

	@Override
	public final void accept(Object obj) {
		((com.google.android.exoplayer2.drm.e_2.a_2) obj).a();
	}

	@Override
	public final void bindValue(Object obj, h6.FlagSet flags) {
		h4.DrmListener listener = (h4.DrmListener) obj;
	}

	@Override
	public final Object apply(Object obj) {
		// Id 8 treats the argument as a database; every other id treats it as a crash report.
		switch (a) {
			case 8: {
				SQLiteDatabase database = (SQLiteDatabase) obj;
				s3.Encoding encoding = PackListFragment.PROTOBUF_ENCODING;
				// The join with distinct returns each transport context that has at least one
				// event exactly once. The argument array is empty because the query has no
				// placeholders, and tryWithCursor turns the cursor into the returned list using
				// the mapper it is given.
				return (List) PackListFragment.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
						new String[0]), androidx.camera.core.internal.a_2.p);
			}
			default: {
				CrashlyticsReport report = (CrashlyticsReport) obj;
				// The report is first turned into JSON text, then encoded as UTF-8 bytes, so the
				// caller receives a byte array rather than a string.
				return h8.ReportSerializer.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
			}
		}
	}
}
