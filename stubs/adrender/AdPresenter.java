/* Stand-in for an ad SDK's ad presenter, which the build does not carry. The SDK's own bodies are not rebuilt: presenting only logs. */
package adrender;

import android.util.Log;

import adcore.AdPayload;

public class AdPresenter {
    public static void present(AdPresenter presenter, AdPayload payload) {
        Log.d("AdPresenter", "present " + payload);
    }
}
