/*
 * Packs a target object, an argument object and an integer selector into one Runnable, so many
 * different deferred calls can be posted through a single class. run() switches on the selector
 * and casts b and c to the types that branch expects. Most branches hand the pair to a static
 * helper of the target's class. A few carry their logic inline, chiefly the RTSP branch, which
 * parses a received message given as a list of lines, matches a response to its pending request by
 * CSeq, and advances or fails the session, or answers an incoming request with 405. Each selector
 * must be paired with the right target and argument types, or the casts in run() throw
 * ClassCastException.
 */
package androidx.browser.trusted;

import kotlin.jvm.internal.Intrinsics;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.widget.ImageView;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewholder.BannerViewHolder;

import com.applovin.exoplayer2.b.g;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.adview.b_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.aa_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.exoplayer2.source.rtsp.h_2;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;
import com.wallo.videowallpaper.VideoWallpaperService;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import app.home.ThemeTabFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import q5.i_2;
import q5.k_2;


import jg.StickerPanel;
import sticker.StickerAdapter;

import x7.u_2;

/** Runnable that forwards to one of several callbacks, selected by {@code a}. */
public final class d_2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 20 have their own case, and any other value falls
     * to the default branch, which releases a player.
     */
    public final int a;
    /**
     * Argument handed to the selected callback and cast in run() to the type that branch expects,
     * for example a Uri for 0 and 12 or the List of message lines for 17.
     */
    public final Object c;
    /**
     * Receiver of the selected callback, usually the object whose method or state the branch works
     * on. For selector 12 it is the ImageView.
     */
    public final Object b;

    /**
     * The parameters arrive as target, argument, selector but are stored in b, c and a
     * respectively, so callers must keep this order in step with the casts in run().
     */
    public d_2(Object target, Object argument, int kind) {
        a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        int kind = this.a;
        int one = 1;
        int index = 0;
        switch (kind) {
            case 0:
                // The pool's close callback for scope c: the pool forgets that scope's connection.
                forgetConnection((TrustedWebActivityServiceConnectionPool) b, (Uri) c);
                return;
            case 1:
                DeferrableSurface.a((DeferrableSurface) b, (String) c);
                return;
            case 2:
                g.a_2.i((g.a_2) b, (com.applovin.exoplayer2.c.e_2) c);
                return;
            case 3:
                n_2.a_2.c((n_2.a_2) b, (com.applovin.exoplayer2.c.e_2) c);
                return;
            case 4:
                b_2.p((b_2) b, (AppLovinAd) c);
                return;
            case 5:
                MaxAdViewImpl.k((MaxAdViewImpl) b, (com.applovin.impl.mediation.b.b_2) c);
                return;
            case 6:
                MaxFullscreenAdImpl.b((MaxFullscreenAdImpl) b, (String) c);
                return;
            case 7:
                com.applovin.impl.mediation.d.e_2.m((com.applovin.impl.mediation.d.e_2) b, (MaxErrorImpl) c);
                return;
            case 8:
                com.applovin.impl.sdk.a.b_2.g((com.applovin.impl.sdk.a.b_2) b, (String) c);
                return;
            case 9:
                // Delegates to the private a(), which reads b and c itself instead of taking them
                // as parameters.
                this.a();
                return;
            case 10:
                m_2.d((m_2) b, (String) c);
                return;
            case 11:
                com.applovin.impl.sdk.n_2.i((com.applovin.impl.sdk.n_2) b, (AppLovinSdk.SdkInitializationListener) c);
                return;
            case 12:
                // The helper takes the Uri first and the ImageView second, the reverse of the
                // field order b, c.
                l_2.d((Uri) c, (ImageView) b);
                return;
            case 13: {
                StickerAdapter.Callback stickerHolder = (StickerAdapter.Callback) b;
                StickerPanel owner = (StickerPanel) c;
                int constant = StickerPanel.h;
                Intrinsics.checkNotNullParameter(stickerHolder, "$callback");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((StickerAdapter.CallbackImpl) stickerHolder).invoke();
                return;
            }
            case 14: {
                k2.g owner = (k2.g) b;
                Runnable queryRunnable = (Runnable) c;
                k2.g.b_2 companion = k2.g.s;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(queryRunnable, "$queryPurchaseHistoryRunnable");
                // Passes a new ArrayList copied from owner.r, so the callee works on a snapshot
                // that later changes to r do not reach.
                owner.a(new ArrayList<>(owner.r), queryRunnable);
                return;
            }
            case 15: {
                String queriedEvent = (String) b;
                String buttonText = (String) c;
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                q2.e_2.e.b(queriedEvent, buttonText, new float[0]);
                return;
            }
            case 16:
                e_2.e(this.b);
                throw null;
            case 17: {
                com.google.android.exoplayer2.source.rtsp.d_2.b_2 rtspOwner = (com.google.android.exoplayer2.source.rtsp.d_2.b_2) b;
                List lines = (List) c;
                // The raw lines go to the client's b() before any parsing, so that call happens
                // even when the parsing below throws.
                com.google.android.exoplayer2.source.rtsp.d_2.b(rtspOwner.this$0, lines);
                Pattern responsePattern = h_2.b;
                // The first line decides the direction. If it matches the response pattern, the
                // message is a reply to one of the client's requests; otherwise it is handled as a
                // request from the server.
                if (responsePattern.matcher((CharSequence) lines.get(0)).matches()) {
                    Matcher matcher = responsePattern.matcher((CharSequence) lines.get(0));
                    Assertions.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    Objects.requireNonNull(statusText);
                    int status = Integer.parseInt(statusText);
                    int indexOf = lines.indexOf("");
                    Assertions.checkArgument(indexOf > 0);
                    List list = lines.subList(1, indexOf);
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder = new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
                    headersBuilder.b(list);
                    com.google.android.exoplayer2.source.rtsp.e_2 headers = new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
                    String separator = h_2.h;
                    String body = Joiner.on(separator).join(lines.subList(indexOf + 1, lines.size()));
                    String cSeqText = headers.b("CSeq");
                    Objects.requireNonNull(cSeqText);
                    int cSeq = Integer.parseInt(cSeqText);
                    // The CSeq header links the response to the pending request stored in g under
                    // that number. A response whose CSeq has no entry is dropped with no further
                    // effect.
                    i_2 request = rtspOwner.this$0.g.get(cSeq);
                    if (request != null) {
                        // The entry is removed before handling, so a duplicate response with the
                        // same CSeq finds nothing and is ignored.
                        rtspOwner.this$0.g.remove(cSeq);
                        int method = request.b;
                        Exception error;
                        try {
                            // Non-200 statuses are handled as follows: 401 may lead to one
                            // authentication retry, 461 reports a transport error, 301 and 302
                            // follow the Location header, and every other code fails the session
                            // with the method name and status in the message.
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        if (status != 301 && status != 302) {
                                            com.google.android.exoplayer2.source.rtsp.d_2.a(rtspOwner.this$0, new RtspMediaSource.c(h_2.j(method) + " " + status));
                                            return;
                                        }
                                        com.google.android.exoplayer2.source.rtsp.d_2 client = rtspOwner.this$0;
                                        if (client.o != -1) {
                                            client.o = 0;
                                        }
                                        String location = headers.b("Location");
                                        if (location == null) {
                                            ((f_2.a_2) rtspOwner.this$0.a).d("Redirection without new location.", null);
                                            return;
                                        }
                                        // The Location value replaces fields i and k, both derived
                                        // from the parsed URI. A new request with method code 2 is
                                        // then sent to the new URI, carrying the current l and no
                                        // extra headers.
                                        Uri uri = Uri.parse(location);
                                        rtspOwner.this$0.i = h_2.i(uri);
                                        rtspOwner.this$0.k = h_2.g(uri);
                                        com.google.android.exoplayer2.source.rtsp.d_2 redirectedClient = rtspOwner.this$0;
                                        com.google.android.exoplayer2.source.rtsp.d_2.c sender = redirectedClient.h;
                                        Uri sessionUri = redirectedClient.i;
                                        sender.c(sender.a(2, redirectedClient.l, ImmutableMap.of(), sessionUri));
                                        return;
                                    }
                                    String errorText = h_2.j(method) + " " + status;
                                    String transport = request.c.b("Transport");
                                    Objects.requireNonNull(transport);
                                    // For 461, method code 10 with a Transport lacking "TCP"
                                    // yields RtspMediaSource.d_2, and every other case yields
                                    // RtspMediaSource.c. The Transport value is read from the
                                    // original request's headers, not from the response.
                                    com.google.android.exoplayer2.source.rtsp.d_2.a(rtspOwner.this$0, method == 10 && !transport.contains("TCP") ? new RtspMediaSource.d_2(errorText) : new RtspMediaSource.c(errorText));
                                    return;
                                }
                                com.google.android.exoplayer2.source.rtsp.d_2 client = rtspOwner.this$0;
                                // A 401 is retried only when k is set and q is still false.
                                // Setting q after the retry means a second 401 falls through and
                                // fails the session.
                                if (client.k != null && !client.q) {
                                    ImmutableList<String> authHeaders = headers.a.get(com.google.android.exoplayer2.source.rtsp.e_2.a("WWW-Authenticate"));
                                    if (authHeaders.isEmpty()) {
                                        throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Walks the WWW-Authenticate values in order, parsing each
                                    // into n, and stops at the first whose a equals 2. If none
                                    // matches, n keeps the last value parsed. index is still 0
                                    // from the top of run().
                                    for (; index < authHeaders.size(); index++) {
                                        rtspOwner.this$0.n = h_2.h(authHeaders.get(index));
                                        if (rtspOwner.this$0.n.a == 2) {
                                            break;
                                        }
                                    }
                                    rtspOwner.this$0.h.b();
                                    rtspOwner.this$0.q = true;
                                    return;
                                }
                                com.google.android.exoplayer2.source.rtsp.d_2.a(client, new RtspMediaSource.c(h_2.j(method) + " " + status));
                                return;
                            }
                            // On 200 the follow-up depends on the request's method code. Several
                            // codes need nothing more, others forward the parsed body or headers
                            // to the owner, and an unlisted code throws.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    rtspOwner.a(new q5.f_2(q5.n_2.a(body)));
                                    return;
                                case 4: {
                                    // The Public header is parsed into method codes. A follow-up
                                    // request with code 2 is sent only while m is null and the
                                    // list is either empty or contains 2. A non-empty list without
                                    // 2 reports an error instead.
                                    ImmutableList publicMethods = ImmutableList.copyOf(h_2.e(headers.b("Public")));
                                    if (rtspOwner.this$0.m != null) {
                                        return;
                                    }
                                    if ((!publicMethods.isEmpty() && !publicMethods.contains(Integer.valueOf(2)) ? 0 : one) != 0) {
                                        com.google.android.exoplayer2.source.rtsp.d_2 client = rtspOwner.this$0;
                                        com.google.android.exoplayer2.source.rtsp.d_2.c sender = client.h;
                                        Uri sessionUri = client.i;
                                        sender.c(sender.a(2, client.l, ImmutableMap.of(), sessionUri));
                                        return;
                                    }
                                    ((f_2.a_2) rtspOwner.this$0.a).d("DESCRIBE not supported.", null);
                                    return;
                                }
                                case 5:
                                    rtspOwner.b();
                                    return;
                                case 6: {
                                    String range = headers.b("Range");
                                    // A missing Range header falls back to k_2.c; a present one is
                                    // parsed by k_2.a, which may throw ParserException into the
                                    // handler below.
                                    k_2 rangeValue = range == null ? k_2.c : k_2.a(range);
                                    ImmutableList rtpInfo;
                                    try {
                                        String rtpInfoHeader = headers.b("RTP-Info");
                                        // A missing RTP-Info header and a malformed one (ParserException)
                                        // both yield the same empty list.
                                        if (rtpInfoHeader == null) {
                                            UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
                                            rtpInfo = ImmutableList.of();
                                        } else {
                                            rtpInfo = q5.l_2.a(rtpInfoHeader, rtspOwner.this$0.i);
                                        }
                                    } catch (ParserException malformed) {
                                        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
                                        rtpInfo = ImmutableList.of();
                                    }
                                    rtspOwner.c(new q5.h_2(rangeValue, rtpInfo));
                                    return;
                                }
                                case 10: {
                                    String session = headers.b("Session");
                                    String transport = headers.b("Transport");
                                    // A 200 for method 10 must carry both headers; their absence
                                    // goes to the ParserException handler below.
                                    if (session == null || transport == null) {
                                        throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null);
                                    }
                                    h_2.b_2 sessionInfo = h_2.f(session);
                                    // When o is -1 this check fails, because index is still 0
                                    // here. The resulting IllegalStateException is not one of the
                                    // types caught below, so it leaves run().
                                    Assertions.checkState(rtspOwner.this$0.o != -1 ? true : index != 0);
                                    com.google.android.exoplayer2.source.rtsp.d_2 client = rtspOwner.this$0;
                                    // Sets o to 1 and stores in l the session value parsed from
                                    // the Session header before continuing with d().
                                    client.o = 1;
                                    client.l = sessionInfo.a;
                                    client.d();
                                    return;
                                }
                                default:
                                    // IllegalStateException is not among the caught types, so it
                                    // propagates out of run() rather than becoming a session
                                    // error.
                                    throw new IllegalStateException();
                            }
                        } catch (ParserException parserError) {
                            error = parserError;
                        } catch (IllegalArgumentException argumentError) {
                            error = argumentError;
                        }
                        // Any ParserException or IllegalArgumentException raised while handling
                        // the response becomes a single RtspMediaSource.c error passed to the
                        // client's a().
                        com.google.android.exoplayer2.source.rtsp.d_2.a(rtspOwner.this$0, new RtspMediaSource.c(error));
                    }
                } else {
                    // Requests from the server are answered with 405 Method Not Allowed.
                    com.google.android.exoplayer2.source.rtsp.d_2.c sender = rtspOwner.this$0.h;
                    // The request line must match h_2.a. Its method name and URI are parsed, but
                    // only to validate them: a malformed line fails checkArgument or the parse,
                    // and nothing here catches that.
                    Matcher matcher = h_2.a.matcher((CharSequence) lines.get(0));
                    Assertions.checkArgument(matcher.matches());
                    String methodName = matcher.group(1);
                    Objects.requireNonNull(methodName);
                    h_2.d(methodName);
                    String uriText = matcher.group(2);
                    Objects.requireNonNull(uriText);
                    Uri.parse(uriText);
                    int indexOf = lines.indexOf("");
                    Assertions.checkArgument(indexOf > 0);
                    List list = lines.subList(1, indexOf);
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder = new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
                    headersBuilder.b(list);
                    com.google.android.exoplayer2.source.rtsp.e_2 headers = new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
                    String separator = h_2.h;
                    Joiner.on(separator).join(lines.subList(indexOf + 1, lines.size()));
                    String cSeqText = headers.b("CSeq");
                    Objects.requireNonNull(cSeqText);
                    // From the incoming request only the CSeq is kept. The reply echoes it so the
                    // server can match the 405 to its request.
                    int cSeq = Integer.parseInt(cSeqText);
                    com.google.android.exoplayer2.source.rtsp.d_2 client;
                    // The reply headers are built from the client's c, its session value l and the
                    // echoed CSeq.
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 responseHeadersBuilder = new com.google.android.exoplayer2.source.rtsp.e_2.a_2((client = sender.this$0).c, client.l, cSeq);
                    com.google.android.exoplayer2.source.rtsp.e_2 responseHeaders = new com.google.android.exoplayer2.source.rtsp.e_2(responseHeadersBuilder);
                    Pattern requestPattern = h_2.a;
                    Assertions.checkArgument(responseHeaders.b("CSeq") != null);
                    ImmutableList.Builder responseLines = new ImmutableList.Builder<>();
                    // The status line is "RTSP/1.0 405 Method Not Allowed". It is followed by one
                    // "name: value" line per header value, in key order, and then two empty
                    // strings that end the message.
                    responseLines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    ImmutableListMultimap<String, String> headerMap = responseHeaders.a;
                    Iterator iterator = headerMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        ImmutableList values = headerMap.get(headerName);
                        for (int valueIndex = 0; valueIndex < values.size(); valueIndex++) {
                            responseLines.add(Util.formatInvariant("%s: %s", headerName, values.get(valueIndex)));
                        }
                    }
                    responseLines.add("");
                    responseLines.add("");
                    ImmutableList response = responseLines.build();
                    // The response goes to the client's b(), as received messages do, and is then
                    // passed to j.b() for sending.
                    com.google.android.exoplayer2.source.rtsp.d_2.b(sender.this$0, response);
                    sender.this$0.j.b(response);
                    // Raises the sender's counter a to at least one past the server's CSeq. With a
                    // = 5 and CSeq 7 it becomes 8; with CSeq 2 it stays 5.
                    sender.a = Math.max(sender.a, cSeq + 1);
                }
                return;
            }
            case 18: {
                i6.m_2.a_2 ownerHolder = (i6.m_2.a_2) b;
                Exception exception = (Exception) c;
                i6.m_2 owner = ownerHolder.b;
                int sdkInt = Util.SDK_INT;
                // Forwards the exception to the outer object held in the holder's b field.
                owner.i(exception);
                return;
            }
            case 19: {
                u_2 owner = (u_2) b;
                t8.b_2 provided = (t8.b_2) c;
                // owner.b holds x7.t_2.b until a value is provided, so this guard makes a second
                // delivery throw.
                if (owner.b != x7.t_2.b) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                t8.a_2.a_3 pending;
                // The pending handler is taken and cleared, and the value is stored, under the
                // owner's lock. The handler is called only after the lock is released, so it runs
                // without holding the monitor.
                synchronized (owner) {
                    pending = owner.a;
                    owner.a = null;
                    owner.b = provided;
                }
                pending.b(provided);
                return;
            }
            case 20: {
                RecyclerView recyclerView = (RecyclerView) b;
                ThemeTabFragment fragment = (ThemeTabFragment) c;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                // GridLayoutManager extends LinearLayoutManager, so both are handled through the
                // linear type. Any other layout manager makes this branch return without doing
                // anything.
                if (layoutManager instanceof GridLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    if (!(layoutManager instanceof LinearLayoutManager)) return;
                    manager = (LinearLayoutManager) layoutManager;
                }
                int findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                BannerViewHolder holder = fragment.getAdapter().getThemeTopHolder();
                if (holder != null) {
                    // The banner only runs while the first item is visible.
                    if ((findFirstVisibleItemPosition == 0 ? 1 : 0) != 0) {
                        holder.getBinding().tracker.resume();
                        // The canStart flag makes onVisibilityChanged fire only when the state
                        // actually flips, while the tracker is resumed or paused on every run.
                        if (!holder.getBinding().bannerView.getCanStart()) {
                            holder.getBinding().bannerView.setCanStart(true);
                            holder.onVisibilityChanged(true);
                        }
                    } else {
                        holder.getBinding().tracker.pause();
                        if (holder.getBinding().bannerView.getCanStart()) {
                            holder.getBinding().bannerView.setCanStart(false);
                            holder.onVisibilityChanged(false);
                        }
                    }
                }
                return;
            }
            default: {
                // Default branch: stops the player if it is set to play, releases it in every
                // case, and clears the service's reference so the released player is not reached
                // through it.
                Player player = (ExoPlayer) b;
                VideoWallpaperService.VideoEngine service = (VideoWallpaperService.VideoEngine) c;
                int engineInit = VideoWallpaperService.VideoEngine.f;
                Intrinsics.checkNotNullParameter(player, "$this_apply");
                Intrinsics.checkNotNullParameter(service, "this$0");
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    player.stop();
                }
                player.release();
                service.player = null;
                return;
            }
        }
    }

    /**
     * Builds the selector-12 task directly. Here the Uri goes to c and the ImageView to b,
     * matching the casts in run().
     */
    public d_2(Uri uri, ImageView imageView) {
        a = 12;
        c = uri;
        b = imageView;
    }

    /**
     * Target of selector 9: passes b as the aa_2 and c as the GetTopicsRequest.
     */
    private final void a() {
        aa_2.a((aa_2) this.b, (GetTopicsRequest) this.c);
    }

    /**
     * What the pool's own connect() callback does (Map.remove on its connections by scope). The
     * library keeps that map private and offers no public call for it, so it is reached by name.
     */
    private static void forgetConnection(TrustedWebActivityServiceConnectionPool pool, Uri scope) {
        try {
            // Reads the pool's private mConnections field by name. If the lookup or access fails,
            // the ReflectiveOperationException is wrapped in an IllegalStateException, so the
            // failure comes out of run().
            Field connections = TrustedWebActivityServiceConnectionPool.class.getDeclaredField("mConnections");
            connections.setAccessible(true);
            ((Map<?, ?>) connections.get(pool)).remove(scope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
