/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): an RTSP message's headers, by standard header name. */
package com.google.android.exoplayer2.source.rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

public final class e_2 {
    private static final String[] STANDARD_NAMES = {
        "CSeq", "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"
    };

    public final ImmutableListMultimap<String, String> a;

    public e_2(a_2 builder) {
        a = builder.a.build();
    }

    /** The standard spelling of a header name, which the server may send in any case. */
    public static String a(String name) {
        for (String standard : STANDARD_NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    /** The first value of a header, or null when the message has none. */
    public String b(String name) {
        ImmutableList<String> values = a.get(a(name));
        return values.isEmpty() ? null : values.get(0);
    }

    /** Collects header lines. */
    public static final class a_2 {
        final ImmutableListMultimap.Builder<String, String> a = ImmutableListMultimap.builder();

        public a_2() {
        }

        /** The headers every request and reply carries: the user agent, the sequence number and the session. */
        public a_2(String userAgent, String sessionId, int cSeq) {
            a.put("User-Agent", userAgent);
            a.put("CSeq", String.valueOf(cSeq));
            if (sessionId != null) {
                a.put("Session", sessionId);
            }
        }

        /** Adds "Name: value" lines; a line without a colon is skipped. */
        public a_2 b(List<String> lines) {
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    a.put(e_2.a(line.substring(0, colon).trim()), line.substring(colon + 1).trim());
                }
            }
            return this;
        }
    }
}
