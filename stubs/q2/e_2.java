/* Stand-in for the Facebook SDK's app events (which the build does not carry): the suggested-event logger the app's callback table reaches. */
package q2;

import android.util.Log;

public final class e_2 {
    public static final e_2 e = new e_2();

    /** Logs a predicted click event with its button text; the SDK's model features are not rebuilt. */
    public void b(String event, String buttonText, float[] features) {
        Log.d("FacebookSdk", "suggested event " + event + ": " + buttonText);
    }
}
