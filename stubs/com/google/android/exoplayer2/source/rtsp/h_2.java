/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): parsing and naming of RTSP message parts. */
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class h_2 {
    private static final String[] METHOD_NAMES = {
        "", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD",
        "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    /** A request line: method and URI. */
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** A status line: status code and reason. */
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** The line separator of RTSP messages. */
    public static final String h = "\r\n";

    /** The method's number for its name, 0 when unknown. */
    public static int d(String methodName) {
        for (int i = 1; i < METHOD_NAMES.length; i++) {
            if (METHOD_NAMES[i].equals(methodName)) {
                return i;
            }
        }
        return 0;
    }

    /** The methods a "Public" header lists; none when the header is missing. */
    public static List<Integer> e(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader != null) {
            for (String name : publicHeader.split(",\\s?")) {
                methods.add(d(name.trim()));
            }
        }
        return methods;
    }

    /** Parses a "Session" header: the id before any ";timeout=". */
    public static b_2 f(String sessionHeader) {
        int semicolon = sessionHeader.indexOf(';');
        return new b_2(semicolon < 0 ? sessionHeader : sessionHeader.substring(0, semicolon));
    }

    /** The user info of a URI, or null when it has none. */
    public static String g(Uri uri) {
        return uri.getUserInfo();
    }

    /** Parses a "WWW-Authenticate" challenge: 1 for Basic, 2 for Digest, 0 otherwise. */
    public static AuthenticationInfo h(String challenge) {
        String scheme = challenge.trim();
        int space = scheme.indexOf(' ');
        if (space > 0) {
            scheme = scheme.substring(0, space);
        }
        int kind = "Basic".equalsIgnoreCase(scheme) ? 1 : "Digest".equalsIgnoreCase(scheme) ? 2 : 0;
        return new AuthenticationInfo(kind, challenge);
    }

    /** The URI without its user info. */
    public static Uri i(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** The method's name for its number. */
    public static String j(int method) {
        return method > 0 && method < METHOD_NAMES.length ? METHOD_NAMES[method] : "UNKNOWN";
    }

    /** A session: its id. */
    public static final class b_2 {
        public final String a;

        public b_2(String sessionId) {
            a = sessionId;
        }
    }

    /** An authentication challenge: its kind and its text. */
    public static final class AuthenticationInfo {
        public final int a;
        public final String challenge;

        public AuthenticationInfo(int kind, String challenge) {
            a = kind;
            this.challenge = challenge;
        }
    }
}
