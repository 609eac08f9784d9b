/*
 * Gathers many small callback implementations into one class whose single int field, set by the
 * constructor, chooses the behaviour. Each static instance fixes one selector value. Methods such
 * as apply, createExtractors, fromBundle, fromBundle_2 and f switch on that value, and methods
 * without a switch act alike for every instance. The only per-instance state is that selector, so
 * one shared instance can be passed to any of the interfaces the class implements. The work method
 * issues a blocking network request and maps the first returned section into view items.
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b9.f_2;

import app.remote.dataset.DatasetRemoteDataSource;

import c4.PackListFragment;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.aq_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.material.internal.k_2;
import com.google.common.collect.l0_2;
import com.google.common.collect.q_2;
import com.google.common.collect.s_2;
import com.zalrara.modulesystem.workman.WorkMan;
import com.bralerix.data.model.ResStickerData;
import com.bralerix.data.model.ResStickerItem;
import com.bralerix.data.model.ResStickerSection;
import com.bralerix.data.model.ResultData;

import g4.ThemeListBinding;
import g4.h_2;
import g4.o0_2;
import g4.u0_2;
import g4.v0;
import g4.v1_2;

import h5.n0_2;

import h6.ThemeListFragment;
import h6.m0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import jg.StickerPanel;

import k2.HomeBindingFragment;

import retrofit2.Response;

import m4.HomeBannerRepository;

import u4.g;

import kotlin.collections.CollectionsKt;

import y4.KeyboardHomeViewModel;

public final class c implements Interpolator, g_2.a_2, l_2, com.facebook.internal.FeatureManager.Callback, PackListFragment.a_2, ThemeListFragment.a_2, h_2.a_2,
        HomeBannerRepository, y4.r_2.f_2, k_2.a_2, f_2.a_2, WorkMan.WorkNextCallback {

    public static final c b = new c(0);

    public static final c c_3 = new c(1);

    public static final c d = new c(2);

    public static final c e = new c(3);

    public static final c f = new c(4);

    public static final c g = new c(5);

    public static final c h = new c(6);

    public static final c i = new c(7);

    public static final c j = new c(8);

    public static final c k = new c(9);

    public static final c l = new c(11);

    public static final c m = new c(12);

    public static final c n = new c(13);

    public static final c o = new c(14);

    public static final c p = new c(15);

    public static final c q = new c(16);

    public static final c r = new c(17);

    public static final c s = new c(18);

    public static final c t = new c(19);

    public static final c u = new c(20);

    public static final c v = new c(21);

    public static final c w = new c(22);

    public static final c x = new c(24);

    /**
     * Selector read by every switch below; a value that matches no case falls to that switch's
     * default branch.
     */
    public final int a;

    public c(int type) {
        a = type;
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.c(input);
    }

    @Override
    public void invoke(Object obj) {
        ((ThemeListBinding.PlayerListener) obj).onRenderedFirstFrame();
    }

    @Override
    public final Object apply(Object obj) {
        // With selector 10 the input must be a Throwable, and it is rethrown wrapped in d4.a_2
        // with the message shown, so that branch never returns. Every other selector casts the
        // input to a Cursor instead.
        switch (a) {
            case 10: {
                Throwable throwable = (Throwable) obj;
                s3.b_2 f = PackListFragment.f;
                throw new d4.a_2("Timed out while trying to open db.", throwable);
            }
            default: {
                Cursor cursor = (Cursor) obj;
                s3.b_2 f = PackListFragment.f;
                // The cursor's count is compared with zero without moving the cursor, so 0 rows
                // gives false and 3 rows gives true.
                return cursor.getCount() > 0;
            }
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Both branches make the same call with this instance, so the selector does not change the
        // result here.
        switch (a) {
            case 4: return b0_2.a(this, uri, map);
            default: return b0_2.a(this, uri, map);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Selector 4 takes its array from one factory, and every other selector takes it from a
        // different one.
        switch (a) {
            case 4: return com.applovin.exoplayer2.e.c.b_2.a();
            default: return com.applovin.exoplayer2.e.h.c.a();
        }
    }

    @Override
    public String getTargetSdkVersion(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // The target level is returned as a decimal string, so 33 becomes "33". A context that
        // reports no ApplicationInfo gives the empty string instead.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void e(ValueAnimator valueAnimator, View view) {
        // The animator's current value must be a Float. It is unboxed and used as the view's
        // horizontal translation, and any other value type fails the cast.
        view.setTranslationX((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public m4.h_2[] getExtractors(Uri uri, Map map) {
        // Both branches only read m4.l_2.a. The array comes from f(), so the uri and map never
        // affect the result.
        switch (a) {
            default: {
                int value = m4.l_2.a;
                break;
            }
            case 16: {
                int value = m4.l_2.a;
                break;
            }
        }
        return f();
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Selectors 1, 2, 3, 6 and 7 each have their own decoder. Selector 0, 4, 5 and any other
        // value use the default branch.
        switch (a) {
            default: return com.applovin.exoplayer2.m.o_2.a(bundle);
            case 1: return ac_2.a(bundle);
            case 2: return aq_2.a(bundle);
            case 3: return ba_2.a(bundle);
            case 6: return com.applovin.exoplayer2.h.ac_2.a(bundle);
            case 7: return com.applovin.exoplayer2.j.c.e_2.a(bundle);
        }
    }

    @Override
    public int getScore(Object obj) {
        KeyboardHomeViewModel info = (KeyboardHomeViewModel) obj;
        Pattern pattern = y4.r_2.a;
        // Ranks by the name in info.a. Names with either prefix score 1. The raw decoder name
        // scores -1 only while m0_2.a is below 26, so 25 gives -1 and 26 gives 0. Every other name
        // scores 0.
        String str = info.a;
        if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
            int version = m0_2.a;
            return (version >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
        }
        return 1;
    }

    public m4.h_2[] f() {
        switch (a) {
            // Selector 16 yields an empty array. Every other value yields a one-element array
            // holding a new g(0), and getExtractors returns whichever array this method builds.
            default: return new m4.h_2[]{new g(0)};
            case 16: {
                int value = m4.l_2.a;
                return new m4.h_2[0];
            }
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Only a true result acts. The flag is set before HomeBindingFragment.a() runs, so that
        // call already sees it. A false result leaves both untouched.
        if (enabled) {
            HomeBindingFragment instance = HomeBindingFragment.a;
            HomeBindingFragment.b.set(true);
            HomeBindingFragment.a();
        }
    }

    @Override
    public h_2 fromBundle_2(Bundle bundle) {
        // Selectors 13, 14 and 15 rebuild their objects from keyed bundle entries. Every other
        // selector builds an n0_2 from a parcelable list and a string.
        switch (a) {
            case 13: {
                // getString with a default returns the empty string both for a missing key and for
                // a stored null.
                String string = bundle.getString(u0_2.h, "");
                Objects.requireNonNull(string);
                Bundle bundle2 = bundle.getBundle(u0_2.i);
                // Each nested bundle is optional. An absent one falls back to a shared constant
                // instead of being decoded, and the same pattern repeats for the next three
                // entries.
                u0_2.f_2 cropRect = bundle2 == null ? u0_2.f_2.f : (u0_2.f_2)u0_2.f_2.l.fromBundle_2(bundle2);
                Bundle bundle3 = bundle.getBundle(u0_2.j);
                v0 mediaMetadata = bundle3 == null ? v0.I : (v0)v0.E0.fromBundle_2(bundle3);
                Bundle bundle4 = bundle.getBundle(u0_2.k);
                u0_2.d_2 dataSize = bundle4 == null ? u0_2.d_2.m : (u0_2.d_2)u0_2.c.l.fromBundle_2(bundle4);
                Bundle bundle5 = bundle.getBundle(u0_2.l);
                u0_2.i_2 regionResizing = bundle5 == null ? u0_2.i_2.d : (u0_2.i_2)u0_2.i_2.h.fromBundle_2(bundle5);
                return new u0_2(string, dataSize, cropRect, mediaMetadata, regionResizing);
            }
            case 14: {
                // Missing entries default to 0, except the last two ints, which default to -1. The
                // two null constructor arguments are never read from the bundle.
                int choreographerOwnerThreadId = bundle.getInt(ThemeListBinding.d_2.j, 0);
                Bundle frameInfoBundle = bundle.getBundle(ThemeListBinding.d_2.k);
                u0_2 frameInfo = frameInfoBundle == null ? null : (u0_2)u0_2.m.fromBundle_2(frameInfoBundle);
                int droppedFrameCount = bundle.getInt(ThemeListBinding.d_2.l, 0);
                long droppedToDrawMs = bundle.getLong(ThemeListBinding.d_2.m, 0);
                long maxFrameIntervalMs = bundle.getLong(ThemeListBinding.d_2.n, 0);
                int lastFramePixelWidthHeight = bundle.getInt(ThemeListBinding.d_2.o, -1);
                int lastFrameDepthBytes = bundle.getInt(ThemeListBinding.d_2.p, -1);
                return new ThemeListBinding.d_2(null, choreographerOwnerThreadId, frameInfo, null, droppedFrameCount, droppedToDrawMs, maxFrameIntervalMs, lastFramePixelWidthHeight, lastFrameDepthBytes);
            }
            case 15: {
                int oldFocusViewId = bundle.getInt(v1_2.b_2.h, 0);
                // The default here is Long.MIN_VALUE + 1 rather than 0. An absent entry therefore
                // stays distinct from a stored zero.
                long oldFocusViewX = bundle.getLong(v1_2.b_2.i, -9223372036854775807L);
                long oldFocusViewY = bundle.getLong(v1_2.b_2.j, 0);
                boolean isInTouchMode = bundle.getBoolean(v1_2.b_2.k, false);
                Bundle layoutInformationBundle = bundle.getBundle(v1_2.b_2.l);
                i5.a_2 retryInfo = layoutInformationBundle != null ? (i5.a_2)i5.a_2.m.fromBundle_2(layoutInformationBundle) : i5.a_2.g;
                // The object is created empty and then filled by i(...), with its first two
                // arguments passed as null.
                v1_2.b_2 result = new v1_2.b_2();
                result.i(null, null, oldFocusViewId, oldFocusViewX, oldFocusViewY, retryInfo, isInTouchMode);
                return result;
            }
            default: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(n0_2.f);
                q_2 arrayList;
                // An absent list falls back to the shared empty list l0_2.e. An n0_2 with zero
                // elements is then built instead of failing.
                if (parcelableArrayList == null) {
                    s_2.b_2 collection = s_2.b;
                    arrayList = l0_2.e;
                } else {
                    // Each parcelable entry is decoded through o0_2.D0 before the list is copied
                    // into the array passed to the constructor.
                    arrayList = h6.d_2.a(o0_2.D0, parcelableArrayList);
                }
                String string = bundle.getString(n0_2.g, "");

                return new n0_2(string, (o0_2[])arrayList.toArray(new o0_2[0]));
            }
        }
    }

    // Loads the first remote sticker section and maps its items.
    @Override
    public Object work(Object obj) {
        Class clazz = (Class) obj;
        int limit = StickerPanel.j;
        DatasetRemoteDataSource dataSource = DatasetRemoteDataSource.INSTANCE;
        List list;
        try {
            // The request always passes 0 and 40 and runs synchronously through execute(), so this
            // method blocks its calling thread until a response or an exception arrives.
            Response response = dataSource.getApi().b(0, 40).execute();
            // A response that fails this check yields CollectionsKt.emptyList() without its body being read.
            if (response.isSuccessful()) {
                ResultData resultData = (ResultData) response.body();
                ResStickerData data;
                List<ResStickerSection> sections;
                ResStickerSection section;
                List<ResStickerItem> items;
                // A null at any step leaves items null, whether body, data, section list or first
                // section. An empty section list does the same, because firstOrNull returns null
                // for it. That null is passed to toStickerViewItems as is.
                if (resultData != null && (data = (ResStickerData)resultData.getData()) != null && (sections = data.getSections()) != null && (section = CollectionsKt.firstOrNull(sections)) != null) {
                    items = section.getItems();
                } else {
                    items = null;
                }
                list = dataSource.toStickerViewItems(items);
            } else {
                list = CollectionsKt.emptyList();
            }
        }
        catch (Exception exception) {
            // The exception is printed and swallowed. Callers get CollectionsKt.emptyList(), the same value as a
            // response that fails the check, so the two cases look alike.
            exception.printStackTrace();
            list = CollectionsKt.emptyList();
        }
        return list;
    }
}
