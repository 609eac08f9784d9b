/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): the RTSP client's state, its reply listener and its request sender. */
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import q5.i_2;

public final class d_2 {
    /** The session listener, told of failures. */
    public Object a;
    /** The user agent sent with every message. */
    public String c;
    /** Requests waiting for their reply, by sequence number. */
    public final SparseArray<i_2> g = new SparseArray<>();
    public final c h = new c(this);
    public Uri i;
    public RtspMessageChannel j;
    /** The user info of the session URI, for authentication. */
    public String k;
    /** The session id. */
    public String l;
    /** The keep-alive monitor, set once the session runs. */
    public Object m;
    public h_2.AuthenticationInfo n;
    /** The state: -1 unset, 0 init, 1 ready, 2 playing. */
    public int o = -1;
    public boolean p;
    public boolean q;
    public q5.f_2 describeResponse;
    public q5.h_2 playResponse;

    public d_2(Object listener, String userAgent, Uri uri, RtspMessageChannel channel) {
        a = listener;
        c = userAgent;
        i = h_2.i(uri);
        k = h_2.g(uri);
        j = channel;
    }

    /** Reports a failed exchange to the session listener. */
    public static void a(d_2 client, Throwable error) {
        ((f_2.a_2) client.a).d(String.valueOf(error.getMessage()), error);
    }

    /** Logs a message's lines when debug logging is on. */
    public static void b(d_2 client, List lines) {
        if (client.p) {
            Log.d("RtspClient", Joiner.on("\n").join(lines));
        }
    }

    /** Starts playing once the session is set up. */
    public void d() {
        h.c(h.a(6, l, ImmutableMap.of(), i));
    }

    /** Handles the replies the client's requests get. */
    public static final class b_2 {
        public final d_2 this$0;

        public b_2(d_2 client) {
            this$0 = client;
        }

        public void a(q5.f_2 response) {
            this$0.describeResponse = response;
        }

        public void b() {
            this$0.o = 1;
        }

        public void c(q5.h_2 response) {
            this$0.o = 2;
            this$0.playResponse = response;
        }
    }

    /** Builds and sends requests, numbering them. */
    public static final class c {
        public int a;
        public final d_2 this$0;
        private i_2 last;

        public c(d_2 client) {
            this$0 = client;
        }

        public i_2 a(int method, String sessionId, Map<String, String> headers, Uri uri) {
            e_2.a_2 builder = new e_2.a_2(this$0.c, sessionId, a++);
            List<String> lines = new ArrayList<>();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                lines.add(header.getKey() + ": " + header.getValue());
            }
            builder.b(lines);
            return new i_2(uri, method, new e_2(builder), "");
        }

        /** Sends the last request again, as a new request. */
        public void b() {
            if (last != null) {
                c(a(last.b, this$0.l, ImmutableMap.of(), last.a));
            }
        }

        public void c(i_2 request) {
            int cSeq = Integer.parseInt(request.c.b("CSeq"));
            this$0.g.put(cSeq, request);
            last = request;
            ImmutableList.Builder<String> lines = new ImmutableList.Builder<>();
            lines.add(h_2.j(request.b) + " " + request.a + " RTSP/1.0");
            for (Map.Entry<String, String> header : request.c.a.entries()) {
                lines.add(header.getKey() + ": " + header.getValue());
            }
            lines.add("");
            lines.add(request.d);
            List<String> message = lines.build();
            d_2.b(this$0, message);
            if (this$0.j != null) {
                this$0.j.b(message);
            }
        }
    }
}
