/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): a DESCRIBE reply's session description. */
package q5;

import com.google.common.collect.ImmutableListMultimap;

public final class f_2 {
    public final ImmutableListMultimap<String, String> sessionDescription;

    public f_2(ImmutableListMultimap<String, String> sessionDescription) {
        this.sessionDescription = sessionDescription;
    }
}
