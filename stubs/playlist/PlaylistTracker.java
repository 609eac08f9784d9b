/* Stand-in for ExoPlayer's HLS playlist tracker internals (exoplayer-hls, not in the build; the bundle class is private there): only the members the app's callback tables reach. */
package playlist;

import android.net.Uri;
import android.util.Log;

public class PlaylistTracker {

    /** One media playlist of the tracker. Its loading is not rebuilt: a load only logs. */
    public static class PlaylistBundle {
        /** Set while a delayed load of the playlist waits to run. */
        public boolean loadPending;

        public void loadImmediately(Uri uri) {
            Log.d("PlaylistTracker", "load " + uri);
        }
    }
}
