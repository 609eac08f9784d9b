/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): a session's time range from a "Range: npt=start-end" header. */
package q5;

import com.google.android.exoplayer2.ParserException;

public final class k_2 {
    /** The range of a live session: from 0, with no end. */
    public static final k_2 c = new k_2(0, -1);

    public final long startMs;
    public final long stopMs;

    public k_2(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    public static k_2 a(String range) throws ParserException {
        if (!range.startsWith("npt=")) {
            throw ParserException.createForMalformedManifest(range, null);
        }
        String[] bounds = range.substring(4).split("-", -1);
        try {
            long start = bounds[0].equals("now") ? 0 : (long) (Double.parseDouble(bounds[0]) * 1000);
            long stop = bounds.length > 1 && !bounds[1].isEmpty() ? (long) (Double.parseDouble(bounds[1]) * 1000) : -1;
            return new k_2(start, stop);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest(range, e);
        }
    }
}
