/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): one track's timing from an "RTP-Info" header. */
package q5;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;

public final class l_2 {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    public l_2(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** Parses "url=...;seq=...;rtptime=..." entries, split by commas; relative URLs resolve against the session. */
    public static ImmutableList<l_2> a(String rtpInfo, Uri sessionUri) throws ParserException {
        ImmutableList.Builder<l_2> timings = new ImmutableList.Builder<>();
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            int seq = -1;
            long rtpTime = -1;
            for (String attribute : entry.split(";")) {
                int equals = attribute.indexOf('=');
                if (equals < 0) {
                    throw ParserException.createForMalformedManifest(attribute, null);
                }
                String name = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    if (name.equals("url")) {
                        Uri parsed = Uri.parse(value);
                        uri = parsed.isAbsolute() ? parsed : sessionUri.buildUpon().appendEncodedPath(value).build();
                    } else if (name.equals("seq")) {
                        seq = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(attribute, e);
                }
            }
            // Only a missing url fails here, so an entry with neither seq nor rtptime is accepted
            // with both left at -1; ExoPlayer's RTP-Info parser also rejects such an entry.
            if (uri == null) {
                throw ParserException.createForMalformedManifest(entry, null);
            }
            timings.add(new l_2(uri, seq, rtpTime));
        }
        return timings.build();
    }
}
