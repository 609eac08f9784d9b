/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): a session description (SDP) read as its "type=value" lines. */
package q5;

import com.google.common.collect.ImmutableListMultimap;

public final class n_2 {
    public static ImmutableListMultimap<String, String> a(String sdp) {
        ImmutableListMultimap.Builder<String, String> lines = ImmutableListMultimap.builder();
        for (String line : sdp.split("\r?\n")) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                lines.put(line.substring(0, equals), line.substring(equals + 1));
            }
        }
        return lines.build();
    }
}
