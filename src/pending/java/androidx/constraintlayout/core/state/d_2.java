/*
 * Packs many small callbacks into one class whose int field, fixed by the constructor, selects a
 * branch in b, onCompleted, fromBundle, fromBundle_2 and the other switching methods. Each static
 * instance holds one selector value, and getExtractors hands off to b to build its array. The
 * fromBundle_2 branches rebuild objects from keyed bundle entries, checking optional keys before
 * reading them. On an enabled result, the default onCompleted branch collects saved report files,
 * keeps those whose fields loaded, and passes up to 1000 of them as one JSON array.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import c4.PackListFragment;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.v_2;
import com.facebook.appevents.n_2;
import com.facebook.internal.r_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.l0_2;
import com.google.common.collect.s_2;

import d2.HomeBindingFragment;

import g4.g1_2;
import g4.m1_2;
import g4.s1_2;
import g4.v0;

import h5.n0_2;

import h6.j0_2;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import m4.f_2;
import m4.HomeBannerRepository;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

import w4.c0;
import w4.g;

public final class d_2 implements Interpolator, g_2.a_2, h_2, l_2, com.facebook.internal.FeatureManager.Callback, PackListFragment.a_2, g4.h_2.a_2,
        f_2.a_2.a_3, HomeBannerRepository, Continuation, ActivityResultCallback {

    public static final d_2 b = new d_2(0);

    public static final d_2 c = new d_2(1);

    public static final d_2 d = new d_2(2);

    public static final d_2 e = new d_2(3);

    public static final d_2 f = new d_2(4);

    public static final d_2 g_3 = new d_2(5);

    public static final d_2 h = new d_2(6);

    public static final d_2 i = new d_2(7);

    public static final d_2 j = new d_2(8);

    public static final d_2 k = new d_2(9);

    public static final d_2 l = new d_2(11);

    public static final d_2 m = new d_2(12);

    public static final d_2 n = new d_2(13);

    public static final d_2 o = new d_2(14);

    public static final d_2 p = new d_2(15);

    public static final d_2 q = new d_2(17);

    public static final d_2 r = new d_2(18);

    public static final d_2 s = new d_2(19);

    public static final d_2 t = new d_2(20);

    public static final d_2 u = new d_2(21);

    public static final d_2 v = new d_2(22);

    /**
     * Selector read by the switches below; any value without a case takes the default branch.
     */
    public final int a;

    public d_2(int type) {
        a = type;
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.g(input);
    }

    @Override
    public m4.h_2[] getExtractors(Uri uri, Map map) {
        // Both branches only read m4.l_2.a, and the array comes from b(), so the uri and map play
        // no part.
        switch (a) {
            default: {
                int value = m4.l_2.a;
                break;
            }
            case 17: {
                int value = m4.l_2.a;
                break;
            }
        }
        return b();
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g.a_2) obj).hI();
    }

    @Override
    public Object then(Task task) {
        // The task is not inspected, so every completion maps to the boxed integer 403.
        Object state = z8.l_2.b;
        return 403;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        s3.b_2 f = PackListFragment.f;
        // Reads column 0 of the next row as a Long. An empty cursor, or one already past its last
        // row, gives null.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (a) {
            // With a single branch, every selector returns the same factory's array.
            default: return com.applovin.exoplayer2.e.i.e_2.a();
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (a) {
            default: return b0_2.a(this, uri, map);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int code = ql.e_2.n;
    }

    @Override
    public Constructor getFlacExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] flags = f_2.b;
        // Both class names are looked up at run time. If the library class is absent,
        // Class.forName throws ClassNotFoundException to the caller rather than returning null.
        Class flacLibraryClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        // Boolean.TRUE.equals also handles a null return from isAvailable. The constructor taking
        // one int is returned only on true, and null otherwise.
        return Boolean.TRUE.equals(flacLibraryClass.getMethod("isAvailable").invoke(null)) ?
                (Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(m4.h_2.class)
                        .getConstructor(int.class)
                ) : null;
    }

    public m4.h_2[] b() {
        switch (a) {
            // Selectors 16 and 17 each give one new extractor. Every other value builds a single
            // c0 from first argument 1, a j0_2 made with 0L, and a g holding the shared empty list
            // l0_2.e.
            case 16: return new m4.h_2[]{new n4.a_2()};
            case 17: return new m4.h_2[]{new t4.d_2()};
            default: {
                m4.h_2[] extractorsFactory = new m4.h_2[1];
                j0_2 adjuster = new j0_2(0L);
                s_2.b_2 collection = s_2.b;
                l0_2 arrayList = l0_2.e;
                g config = new g(0, arrayList);
                extractorsFactory[0] = new c0(1, adjuster, config);
                return extractorsFactory;
            }
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // In every branch a false result ends the call without acting.
        switch (a) {
            case 8: {
                if (!z) {
                    break;
                }
                try {
                    HomeBindingFragment instance = HomeBindingFragment.a;
                    // Any exception from getting the executor or submitting the task is caught and
                    // dropped, so it never reaches the caller.
                    HomeBindingFragment.d().execute(com.facebook.appevents.h_2.c_3);
                } catch (Exception e) {
                    HomeBindingFragment instance = HomeBindingFragment.a;
                    HomeBindingFragment other = HomeBindingFragment.a;
                }
                break;
            }
            case 7: {
                HomeBindingFragment instance = HomeBindingFragment.a;
                if (z) {
                    com.facebook.internal.g registry = com.facebook.internal.g.a;
                    n_2 callback = new n_2();
                    // The callback is added to the static list e before c() runs, so that call
                    // already sees the new entry.
                    com.facebook.internal.g.e.add(callback);
                    com.facebook.internal.g.c();
                    break;
                }
                break;
            }
            default: {
                // Sends the stored error reports when enabled.
                if (z) {
                    HomeBindingFragment instance = HomeBindingFragment.a;
                    // Reports are gathered only when HomeBindingFragment.c() is true and s_2.v()
                    // is false. Otherwise the enabled result does nothing here.
                    if (HomeBindingFragment.c() && !com.facebook.internal.s_2.v()) {
                        File reportDir = s2.f_2.b();
                        File[] listFiles = null;
                        // A null directory gives an empty file array, and the JSON array passed on
                        // is then empty. If listFiles itself returns null,
                        // checkNotNullExpressionValue throws instead.
                        if (reportDir == null) {
                            listFiles = new File[0];
                        } else {
                            listFiles = reportDir.listFiles(r_2.d);
                            Intrinsics.checkNotNullExpressionValue(listFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList arrayList = new ArrayList();

                        for (File file : listFiles) {
                            // Each file is loaded into a w2.a_2 and kept only when both its b and
                            // c fields are non-null.
                            w2.a_2 report = new w2.a_2(file);
                            if (report.b != null && report.c != null) {
                                arrayList.add(report);
                            }
                        }

                        // The kept list goes through xq.o_2.G0 before the JSON is built. The order
                        // it leaves decides which entries fall inside the 1000-entry limit.
                        xq.o_2.G0(arrayList, com.applovin.exoplayer2.j.m_2.c_3);
                        JSONArray jSONArray = new JSONArray();
                        // At most 1000 entries are put into the array. With 1200 kept, indexes 0
                        // to 999 are sent and the rest are left out of the array.
                        for (int i = 0; i < arrayList.size() && i < 1000; i++) {
                            jSONArray.put(arrayList.get(i));
                        }
                        String key = "error_reports";

                        // The w2.b_2 callback receives the whole kept list, including entries
                        // beyond the 1000 placed in the array.
                        s2.f_2.e(key, jSONArray, new w2.b_2(arrayList));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Selectors 1, 2 and 5 have their own decoders. Every other value uses v_2.a.
        switch (a) {
            default: return v_2.a(bundle);
            case 1: return new ak_2(bundle);
            case 2: return com.applovin.exoplayer2.b.d_2.a(bundle);
            case 5: return com.applovin.exoplayer2.m.b_2.a(bundle);
        }
    }

    @Override
    public final g4.h_2 fromBundle_2(Bundle bundle) {
        // Selector 11 and selector 13 hand the whole bundle to a constructor. Selectors 12, 14 and
        // 19 read entries one by one, and any other value decodes an e6.j_2.
        switch (a) {
            case 11: return new g4.o_2(bundle);
            case 12: {
                v0.a_2 builder = new v0.a_2();
                builder.a = bundle.getCharSequence(v0.J);
                builder.b = bundle.getCharSequence(v0.K);
                builder.c = bundle.getCharSequence(v0.L);
                builder.d = bundle.getCharSequence(v0.M);
                builder.e = bundle.getCharSequence(v0.N);
                builder.f = bundle.getCharSequence(v0.O);
                builder.g = bundle.getCharSequence(v0.P);
                byte[] byteArray = bundle.getByteArray(v0.S);
                String key = v0.z0;
                // The key is checked first because getInt returns 0 for an absent key. Absent thus
                // stays null instead of becoming 0.
                Integer number = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                // Cloning means the builder keeps its own copy rather than the array held by the
                // bundle.
                builder.j = byteArray != null ? byteArray.clone() : null;
                builder.k = number;
                builder.l = (Uri) bundle.getParcelable(v0.T);
                builder.x = bundle.getCharSequence(v0.s0);
                builder.y = bundle.getCharSequence(v0.t0);
                builder.z = bundle.getCharSequence(v0.u0);
                builder.C = bundle.getCharSequence(v0.x0);
                builder.D = bundle.getCharSequence(v0.y0);
                builder.E = bundle.getCharSequence(v0.A0);
                builder.G = bundle.getBundle(v0.D0);
                key = v0.Q;
                // The nested bundle is decoded only when the key is present and its value is
                // non-null. Otherwise builder.h keeps its prior value.
                if (bundle.containsKey(key)) {
                    Bundle bundle2 = bundle.getBundle(key);
                    if (bundle2 != null) {
                        builder.h = (m1_2) m1_2.b.fromBundle_2(bundle2);
                    }
                }
                key = v0.R;
                if (bundle.containsKey(key)) {
                    Bundle bundle2 = bundle.getBundle(key);
                    if (bundle2 != null) {
                        builder.i = (m1_2) m1_2.b.fromBundle_2(bundle2);
                    }
                }
                // Each optional int or boolean from here on is copied only when present. Otherwise
                // getInt or getBoolean would put 0 or false over the builder's unset field.
                key = v0.U;
                if (bundle.containsKey(key)) {
                    builder.m = bundle.getInt(key);
                }
                key = v0.V;
                if (bundle.containsKey(key)) {
                    builder.n = bundle.getInt(key);
                }
                key = v0.W;
                if (bundle.containsKey(key)) {
                    builder.o = bundle.getInt(key);
                }
                key = v0.C0;
                if (bundle.containsKey(key)) {
                    builder.p = bundle.getBoolean(key);
                }
                key = v0.X;
                if (bundle.containsKey(key)) {
                    builder.q = bundle.getBoolean(key);
                }
                key = v0.Y;
                if (bundle.containsKey(key)) {
                    builder.r = bundle.getInt(key);
                }
                key = v0.Z;
                if (bundle.containsKey(key)) {
                    builder.s = bundle.getInt(key);
                }
                key = v0.o0;
                if (bundle.containsKey(key)) {
                    builder.t = bundle.getInt(key);
                }
                key = v0.p0;
                if (bundle.containsKey(key)) {
                    builder.u = bundle.getInt(key);
                }
                key = v0.q0;
                if (bundle.containsKey(key)) {
                    builder.v = bundle.getInt(key);
                }
                key = v0.r0;
                if (bundle.containsKey(key)) {
                    builder.w = bundle.getInt(key);
                }
                key = v0.v0;
                if (bundle.containsKey(key)) {
                    builder.A = bundle.getInt(key);
                }
                key = v0.w0;
                if (bundle.containsKey(key)) {
                    builder.B = bundle.getInt(key);
                }
                key = v0.B0;
                if (bundle.containsKey(key)) {
                    builder.F = bundle.getInt(key);
                }
                return new v0(builder);
            }
            case 13: return new g1_2(bundle);
            case 14: {
                String key = s1_2.e;
                // The stored type code is read with default -1, and whether it equals 2 is passed
                // to h6.a_2.a before the fields are read.
                int type = bundle.getInt(m1_2.a, -1);
                h6.a_2.a(type == 2);
                int maxValue = bundle.getInt(s1_2.e, 5);
                float value = bundle.getFloat(s1_2.f, -1.0f);
                // -1.0f stands for an absent float, and in that case only maxValue goes to the
                // constructor. A bundle holding neither entry thus gives new s1_2(5).
                return value == -1.0f ? new s1_2(maxValue) : new s1_2(maxValue, value);
            }
            case 19: {
                long position = bundle.getLong(i5.a_2.a_3.i);
                int count = bundle.getInt(i5.a_2.a_3.j);
                int totalCount = bundle.getInt(i5.a_2.a_3.p);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(i5.a_2.a_3.k);
                int[] intArray = bundle.getIntArray(i5.a_2.a_3.l);
                long[] longArray = bundle.getLongArray(i5.a_2.a_3.m);
                long offset = bundle.getLong(i5.a_2.a_3.n);
                boolean enabled = bundle.getBoolean(i5.a_2.a_3.o);
                // A missing list or array becomes a zero-length array, so the constructor never
                // receives null for those three arguments.
                return new i5.a_2.a_3(position, count, totalCount, intArray == null ? new int[0] : intArray, parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, offset, enabled);
            }
            default: {
                // Both entries are required. A missing nested bundle or a missing int array makes
                // requireNonNull throw a NullPointerException.
                Bundle bundle2 = bundle.getBundle(e6.j_2.c);
                Objects.requireNonNull(bundle2);
                n0_2 fragment = (n0_2)n0_2.h.fromBundle_2(bundle2);
                int[] indices = bundle.getIntArray(e6.j_2.d);
                Objects.requireNonNull(indices);
                // An empty index array becomes Collections.emptyList(). Any other array is wrapped
                // in o7.a_2.a_3.
                return new e6.j_2(fragment, indices.length == 0 ? Collections.emptyList() : new o7.a_2.a_3(indices));
            }
        }
    }
}
