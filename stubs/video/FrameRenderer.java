/* Stand-in for ExoPlayer's video decoder renderer internals, which have no public counterpart: only the members the app's callback tables reach. */
package video;

import android.util.Log;

import decoder.DecoderBuffer;

public class FrameRenderer {

    /** Drawing is not rebuilt: a frame only logs. */
    public void renderFrame(DecoderBuffer buffer) {
        Log.d("FrameRenderer", "frame " + buffer);
    }

    /** Hears of decoded frames for its renderer. */
    public static class Listener {
        public final FrameRenderer renderer;

        public Listener(FrameRenderer renderer) {
            this.renderer = renderer;
        }
    }
}
