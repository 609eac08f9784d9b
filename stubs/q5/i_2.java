/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): an RTSP request. */
package q5;

import android.net.Uri;

import com.google.android.exoplayer2.source.rtsp.e_2;

public final class i_2 {
    public final Uri a;
    public final int b;
    public final e_2 c;
    public final String d;

    public i_2(Uri uri, int method, e_2 headers, String body) {
        a = uri;
        b = method;
        c = headers;
        d = body;
    }
}
