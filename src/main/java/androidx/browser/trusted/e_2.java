/*
 * Collects small static helpers for string concatenation, event posting, map filling and logging,
 * together with a stateless Task completion listener. The listener stores a successful task's
 * String result in o_2.i and ignores failures and any exception raised while reading the result.
 */
package androidx.browser.trusted;

import com.applovin.impl.sdk.SdkLogger;
import com.facebook.internal.o_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import event.EventMessage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class e_2 implements OnCompleteListener {
    /**
     * Single shared instance. The class has no instance fields, so one listener can serve every
     * task.
     */
    public static final e_2 a = new e_2();

    public static String a(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Appends value and suffix to builder, copies builder's full text into buffer, and returns a
     * new builder seeded with start rather than the one passed in.
     */
    public static StringBuilder b(StringBuilder builder, int value, String suffix, StringBuffer buffer, String start) {
        builder.append(value);
        builder.append(suffix);
        buffer.append(builder.toString());
        return new StringBuilder().append(start);
    }

    public static void postEvent(int type, Object data, EventBus bus) {
        bus.post(new EventMessage(type, data));
    }

    /**
     * Puts four pairs in the order given. Because HashMap.put overwrites, a repeated key keeps the
     * later value. The ints are boxed to Integer.
     */
    public static void d(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void f(String prefix, int value, String tag) {
        // Logs a warning under tag, joining prefix and value; for example "size=" and 3 give
        // "size=3".
        com.google.android.exoplayer2.util.Log.w(tag, prefix + value);
    }

    public static void g(String first, String second, String third, SdkLogger logger, String tag) {
        logger.log(tag, first + second + third);
    }

    @Override
    public void onComplete(Task task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Keeps the result string of a successful task; failures are ignored.
        try {
            if (task.isSuccessful()) {
                // The result is cast to String. A non-String result throws ClassCastException,
                // which the catch below swallows.
                o_2.i = (String) task.getResult();
            }
        } catch (Exception ignored) {
        }
    }

    // Fails with a ClassCastException for any non-null value.
    public static void e(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
