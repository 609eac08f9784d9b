/*
 * Shared static helpers for text-input usage counters, per-dictionary weight and enable tables,
 * Facebook app-event activation and deactivation, remote event bundles, kotlinx JSON error and
 * descriptor helpers, host and IPv6 canonicalizing, and preset particle effects. Nearly all state
 * lives in mutable static fields, so every caller in the process reads and writes one shared copy.
 * completionType ties the commit counters to logDeleteEvent, which attributes a later delete to
 * whichever commit kind was recorded last. toCanonicalHost relies on decodeIpv6, and the JSON
 * exception builders share truncateSequence to cut long input down to a short excerpt.
 */
package app.events2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import core.AppContextHolder;

import appsession.ChecksumHelper;
import appsession.SessionRecord;
import session.SessionHelper;
import appsession.SourceAppInfo;

import okio.Buffer;

import com.bralerix.effect.ParticleEmitter;

import config.DictFlags;

import coroutines.Marker;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Logger;
import com.facebook.internal.security.CertificateUtil;

import initializers.RotationInitializer;
import initializers.SpeedInitializer;

import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jsonio.JsonReader;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import modifiers.AlphaModifier;
import modifiers.ScaleModifier;

import net.HostUtil;

import org.json.JSONArray;

import pages.CategoryPageFactory;

import logging.DebugSettings;

import timing.TimeSource;

public final class AppConstants implements CategoryPageFactory, TimeSource {

    public static final int NONE_INDEX = 0;

    /**
     * Each counter below is a process-wide tally that one of the static log methods increments,
     * and nothing in this class resets any of them.
     */
    public static int deleteCorrectionTapCount;
    public static int deleteCorrectionSymbolCount;
    public static int associateDeleteCount;
    public static int prevAssociateDeleteCount;
    public static int prevAssociateSelectCount;
    public static int undoCount;
    public static int candidateCount;
    public static int separatorTapCount;
    public static int emojiTapCountTotal;
    public static int mainDictDownloadCount;
    public static int ngramDictCount;
    public static int historyDictCount;
    public static int userDictCount;
    public static int hotDictCount;
    public static boolean candidateShown;
    /**
     * Cache for getDensityScale, where 0 means the value has not been computed yet.
     */
    public static float densityScale;
    /**
     * Set to 1 by the first call to setDictWeight or getDictWeight. While it is still 0,
     * getDictWeight answers 1 without consulting dictWeights.
     */
    public static int initialized;
    public static boolean enabledFlag;
    public static boolean sessionFlag;
    public static final AppConstants NO_INSTANCE = null;
    /**
     * Kind of the most recent commit, read by logDeleteEvent. logSpaceComplete sets 1 and
     * logSeparatorComplete sets 2, while the starting value -1 falls into that switch's default
     * branch.
     */
    public static int completionType = -1;
    public static int perfectPostCount;
    public static int tapCompleteCount;
    public static int spaceCompleteCount;
    public static int separatorCompleteCount;
    public static int pauseCompleteCount;
    public static int correctionTapCount;
    public static int correctionSpaceCount;
    public static int correctionSymbolCount;
    public static int correctionPauseCount;
    public static int correctionCandidateCount;
    public static int deleteSpaceCompleteCount;
    public static int deleteCompleteCount;
    public static int deleteSymbolCompleteCount;
    public static int deleteCorrectionSpaceCount;

    /**
     * Indexed in parallel with dictTypes, so dictWeights[3] is the weight of "word". Every entry
     * starts at 1, so a type never passed to setDictWeight counts as weighted.
     */
    public static int[] dictWeights = {1, 1, 1, 1, 1, 1};

    public static final String[] dictTypes = {"meta", "ad", "operate", "word", "error", "coredata"};

    /**
     * Also indexed in parallel with dictTypes. Every entry starts false, but a name missing from
     * dictTypes reads as true in isDictEnabled.
     */
    public static boolean[] dictEnabled = {false, false, false, false, false, false};

    /**
     * Ascending upper bounds in milliseconds for the between-sessions bucket in logDeactivateApp,
     * 19 entries from five minutes to 365 days. The bucket is the index of the first bound not
     * below the gap, or 19 once the gap exceeds every bound.
     */
    public static final long[] sessionIntervals = {
            TimeUnit.MINUTES.toMillis(5),
            TimeUnit.MINUTES.toMillis(15),
            TimeUnit.MINUTES.toMillis(30),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.HOURS.toMillis(6),
            TimeUnit.HOURS.toMillis(12),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.DAYS.toMillis(2),
            TimeUnit.DAYS.toMillis(3),
            TimeUnit.DAYS.toMillis(7),
            TimeUnit.DAYS.toMillis(14),
            TimeUnit.DAYS.toMillis(21),
            TimeUnit.DAYS.toMillis(28),
            TimeUnit.DAYS.toMillis(60),
            TimeUnit.DAYS.toMillis(90),
            TimeUnit.DAYS.toMillis(120),
            TimeUnit.DAYS.toMillis(150),
            TimeUnit.DAYS.toMillis(180),
            TimeUnit.DAYS.toMillis(365)
    };

    /**
     * Single shared instance used where an object of the two implemented interfaces is needed; the
     * class carries no per-instance state.
     */
    public static final AppConstants INSTANCE = new AppConstants();
    public static final Marker NULL_MARKER = new Marker("NULL");
    public static final Marker CONDITION_FALSE = new Marker("CONDITION_FALSE");

    /**
     * Like the other tap and commit methods below, this increments its own counter first and then
     * builds a label around the new count.
     */
    public static void logEmojiTap() {
        emojiTapCountTotal++;
        androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("Emoji--\u70b9\u51fb: "), emojiTapCountTotal);
    }

    public static void logPerfectPostTap() {
        perfectPostCount++;
        androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u5b8c\u7f8e--\u70b9\u51fb---\u4e0a\u5c4f: "),
                perfectPostCount);
    }

    public static void logSeparatorTap() {
        separatorTapCount++;
        androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u5206\u9694\u7b26--\u70b9\u51fb: "),
                separatorTapCount);
    }

    public static void logCandidateSelect() {
        // Selecting a candidate also sets candidateShown, which nothing in this class ever clears.
        candidateCount++;
        candidateShown = true;
        androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u5019\u9009\u8bcd--\u6b21\u6570: "),
                candidateCount);
    }

    /**
     * Builds the activation extras (launch source, package checksum, certificate hash) and hands
     * them to a logger built from the application id and access token. The logger call only
     * happens while auto-logging of app events is enabled.
     */
    public static final void logActivateApp(String applicationId, String accessToken, Context context) {
        Bundle extras = new Bundle();
        extras.putString("fb_mobile_launch_source", "Unclassified");
        String checksum = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            String pkgName = context.getPackageName();
            // The cache key includes versionName, so after an app update the key differs and the
            // checksum is computed again rather than reused.
            String flag = "PCKGCHKSUM;" + packageManager.getPackageInfo(pkgName, 0).versionName;

            String file = "com.facebook.sdk.appEventPreferences";
            SharedPreferences sharedPreferences = context.getSharedPreferences(file, 0);
            String string = sharedPreferences.getString(flag, null);
            // A cached value is reused only when it is exactly 32 characters; a missing or wrongly
            // sized entry forces a fresh computation.
            if (string == null || string.length() != 32) {
                // Tries the package manager first and falls back to hashing the installed APK at
                // sourceDir when that yields null. Whatever results is written back under the
                // versioned key.
                string = ChecksumHelper.fromPackageManager(context);
                if (string == null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                    string = ChecksumHelper.fromFile(applicationInfo.sourceDir);
                }
                sharedPreferences.edit().putString(flag, string).apply();
            }
            checksum = string;
        } catch (Exception e) {
            // the checksum stays null when it cannot be computed
        }
        // On any failure above, the bundle still receives the key, with a null value.
        extras.putString("fb_mobile_pckg_fp", checksum);
        extras.putString("fb_mobile_app_cert_hash", CertificateUtil.getCertificateHash(context));
        com.facebook.appevents.m_2 logger = new com.facebook.appevents.m_2(applicationId, accessToken);
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            logger.a("fb_mobile_activate_app", extras);
        }
        com.facebook.appevents.m_2.c.b();
        com.facebook.appevents.FlushReason flushReason = com.facebook.appevents.FlushReason.EXPLICIT;
        com.facebook.appevents.i_2.c.execute(new androidx.appcompat.widget.c(flushReason, 11));
    }

    /**
     * Turns a finished session record into deactivation parameters. A null record returns at once,
     * so nothing is logged.
     */
    public static final void logDeactivateApp(String applicationId, SessionRecord appStateInfo, String accessToken) {
        LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;
        if (appStateInfo == null) {
            return;
        }
        // A missing gap since the last session is treated as 0 ms, which falls into bucket 0.
        Long diff = appStateInfo.diffFromLastSession;
        if (diff == null) {
            diff = 0L;
        }
        long interruption;
        if (diff == null) {
            Long lastEventTime = appStateInfo.lastEventTime;
            interruption = 0L - (lastEventTime == null ? 0L : lastEventTime.longValue());
        } else {
            interruption = diff;
        }
        // A negative gap means the clocks disagreed. It is logged as clock skew and clamped to 0
        // so the bucket search below never sees a negative value.
        if (interruption < 0L) {
            Logger.Companion.log(behavior, "bh.a", "Clock skew detected");
            interruption = 0L;
        }
        Long lastEventTime = appStateInfo.lastEventTime;
        long sessionLength;
        // Session length is lastEventTime minus startTime, and it is 0 when either is missing. A
        // negative result is clamped the same way as the gap.
        if (appStateInfo.startTime != null && lastEventTime != null) {
            sessionLength = lastEventTime.longValue() - appStateInfo.startTime;
        } else {
            sessionLength = 0L;
        }
        if (sessionLength < 0L) {
            Logger.Companion.log(behavior, "bh.a", "Clock skew detected");
            sessionLength = 0L;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("fb_mobile_app_interruptions", appStateInfo.interruptionCount);
        Locale locale = Locale.ROOT;
        Object[] formatArgs = new Object[1];
        int quanta = 0;
        // Linear search for the bucket. For example, a gap of 20 minutes passes 5 min and 15 min
        // and stops at 30 min, so quanta is 2 and the value is "session_quanta_2". A gap over 365
        // days runs to the cap and gives "session_quanta_19".
        while (true) {
            if (quanta >= 19) {
                break;
            }
            if (sessionIntervals[quanta] >= interruption) {
                break;
            }
            quanta++;
        }
        formatArgs[0] = Integer.valueOf(quanta);
        // Locale.ROOT keeps the digits ASCII whatever the device locale is.
        String format = String.format(locale, "session_quanta_%d", Arrays.copyOf(formatArgs, 1));
        bundle.putString("fb_mobile_time_between_sessions", format);
        SourceAppInfo sourceApplication = appStateInfo.sourceApplication;
        String launchSource;
        // Uses the source application's string form, and "Unclassified" when there is no source or
        // its string is null, matching the default used by logActivateApp.
        if (sourceApplication == null || (launchSource = sourceApplication.toString()) == null) {
            launchSource = "Unclassified";
        }
        bundle.putString("fb_mobile_launch_source", launchSource);
        Long logTime = appStateInfo.lastEventTime;
        // _logTime is in whole seconds: integer division truncates, so 90,999 ms becomes 90.
        bundle.putLong("_logTime", (logTime != null ? logTime.longValue() : 0L) / 1000);
        com.facebook.appevents.m_2 logger = new com.facebook.appevents.m_2(applicationId, accessToken);
        // Session length in fractional seconds, so 90,500 ms becomes 90.5. It is passed on
        // together with the bundle and the current session id, only while auto-logging is enabled.
        double seconds = (double) sessionLength / 1000L;
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            logger.b("fb_mobile_deactivate_app", Double.valueOf(seconds), bundle, false,
                    SessionHelper.getInstance().getSessionId());
        }
    }

    /**
     * method to print text only when input channel logging enabled
     */
    public static void logDebug(String msg) {
        // The check runs first so no verbose output is produced unless the "InputCommit" tag is
        // loggable at VERBOSE on the device.
        if (Log.isLoggable("InputCommit", Log.VERBOSE)) {
            Log.v("InputCommit", msg);
        }
    }

    /**
     * Inputs shorter than MAX_LENGTH characters pass through whole. Longer ones are cut to a
     * 60-character window, which is RADIUS on each side of the token or the last 60 characters.
     */
    private static final int MAX_LENGTH = 200;
    private static final String SUBSTRING_TOKEN = ".....";
    private static final int RADIUS = 60 / 2;
    /** text should be abbreviated, so take substring around token with some radius */
    public static final CharSequence truncateSequence(final CharSequence str, final int token) {
        if (str.length() < MAX_LENGTH) {
            return str;
        } else if (token == -1) {
            // A token of -1 means there is no known position, so the tail is shown: the last 60
            // characters, preceded by the marker.
            final int start = str.length() - 60;
            if (start <= 0) return str;
            return android.support.v4.media.TextBuilder.start(SUBSTRING_TOKEN)
                    .append(str.subSequence(start, str.length()).toString()).toString();
        }
        final int startIndex = token - RADIUS;
        final int endIndex = token + RADIUS;
        final String prefix = startIndex <= 0 ? "" : SUBSTRING_TOKEN;
        // The trailing marker is dropped when the window reaches the end of the input, and the end
        // index is clamped to the length.
        final String postfix = endIndex >= str.length() ? "" : SUBSTRING_TOKEN;
        return android.support.v4.media.TextBuilder.start(prefix).append(str.subSequence(
                startIndex < 0 ? 0 : startIndex,
                endIndex > str.length() ? str.length() : endIndex).toString())
                .append(postfix).toString();
    }

    /**
     * Sets the weight of the type whose name matches; a name missing from dictTypes changes
     * nothing. It also marks the tables initialized, so a later getDictWeight reads the stored
     * weights.
     */
    public static void setDictWeight(String dictType, int weight){
        if(initialized == 0){
            initialized = 1;
        }
        for(int i = 0; i < dictTypes.length; i++){
            if(dictType.equals(dictTypes[i]))
                dictWeights[i] = weight;
        }
    }

    /**
     * Same name lookup as setDictWeight, writing into dictEnabled; names missing from dictTypes
     * are ignored.
     */
    public static void setDictEnabled(String dictType, boolean enabled){
        for(int i = 0; i < dictTypes.length; i++){
            if(dictType.equals(dictTypes[i]))
                dictEnabled[i] = enabled;
        }
    }

    /**
     * Returns 1 or 0, checked in order. DictFlags.forceEnabled wins over everything. A type turned
     * off in DebugSettings gives 0, as does a weight of 0. dictEnabled is not consulted here.
     */
    public static int resolveDictState(Context context, String dictType){
        if(DictFlags.forceEnabled)
            return 1;
        if(!DebugSettings.isEnabled(context, dictType))
            return 0;
        if(getDictWeight(dictType) == 0)
            return 0;
        return 1;
    }

    /**
     * If this is the first weight access, it returns 1 without a lookup and marks the tables
     * initialized. Later calls return the stored weight, or 1 for names missing from dictTypes.
     */
    public static int getDictWeight(String dictType){
        if(initialized == 0){
            initialized = 1;
            return 1;
        }
        for(int i = 0; i < dictTypes.length; i++){
            if(dictType.equals(dictTypes[i]))
                return dictWeights[i];
        }
        return 1;
    }

    /**
     * Names missing from dictTypes count as enabled; listed names start disabled until
     * setDictEnabled turns them on.
     */
    public static boolean isDictEnabled(String dictType){
        for(int i = 0; i < dictTypes.length; i++){
            if(dictType.equals(dictTypes[i]))
                return dictEnabled[i];
        }
        return true;
    }

    /** Runs the integrity model on the text; any label other than "none" counts as flagged. */
    public static final boolean hasIntegrityFlag(String str) {
        // The model receives one row of 30 zero scores next to the single text, so only the text
        // differs between calls.
        float [] tempscores = new float[30] ;
        for (int i = 0; i < 30; i++) {
            tempscores[i] = 0f ;
        }
        float [][] tempscoress = {tempscores} ;
        String[] strs = {str};
        String[] strings = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, tempscoress, strs);
        String lable = "none";
        // A null result array or a null first label falls back to "none", which means not flagged.
        if(strings != null && strings[0] != null) {
            lable = strings[0];
        }
        if (lable.equals("none")) {
            return false;
        }
        else {
            return true;
        }
    }

    /** Picks the write mode for a descriptor: 1 object, 2 list, 3 map, 4 polymorphic. */
    public static final int resolveWriteMode(Json format, SerialDescriptor desc) {
        // Decides purely from the descriptor kind. Polymorphic is checked first; any kind other
        // than list or map gets the object mode.
        SerialKind kind = desc.getKind();
        if (kind instanceof PolymorphicKind) {
            return 4;
        }
        if (Objects.equals(kind, StructureKind.LIST.INSTANCE)) {
            return 2;
        }
        if (!Objects.equals(kind, StructureKind.MAP.INSTANCE)) {
            return 1;
        }
        // A map key is judged after resolving contextual and inline wrappers, so for example an
        // inline class around a String counts as a primitive key and gets mode 3.
        SerialDescriptor keyDescriptor = carrierDescriptor(desc.getElementDescriptor(0), format.getSerializersModule());
        SerialKind keyKind = keyDescriptor.getKind();
        if (keyKind instanceof PrimitiveKind || Objects.equals(keyKind, SerialKind.ENUM.INSTANCE)) {
            return 3;
        }
        // A key that is neither primitive nor enum is accepted only when structured map keys are
        // allowed. Such maps are written as flat key/value arrays, hence the list mode 2;
        // otherwise mapKeyException is thrown.
        if (!format.getConfiguration().getAllowStructuredMapKeys()) {
            throw mapKeyException(keyDescriptor);
        }
        return 2;
    }

    /** Normalizes a host name: IP literals to canonical form, other names to lower-case ASCII; null if invalid. */
    public static final String toCanonicalHost(String host) {
        // A colon can only appear in an IPv6 literal, so this branch parses the text as an address
        // instead of a name. A non-parsable literal gives null.
        if (StringsKt.contains(host, ":", false)) {
            InetAddress address;
            // Square brackets, as written around IPv6 hosts in URLs, are excluded from the parsed
            // range.
            if (StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false)) {
                address = decodeIpv6(host, 1, host.length() - 1);
            } else {
                address = decodeIpv6(host, 0, host.length());
            }
            if (address == null) {
                return null;
            }
            byte[] bytes = address.getAddress();
            // Sixteen bytes are written back as eight hex groups, with the longest zero run
            // collapsed to "::".
            if (bytes.length == 16) {
                // find the longest run of zero groups to collapse into "::"
                int longestRunStart = -1;
                int longestRunLength = 0;
                int runEnd;
                // Each pass scans the zero groups starting at runStart. The next pass starts two
                // bytes past the run's end, which skips the non-zero group that stopped it.
                for (int runStart = 0; runStart < bytes.length; runStart = runEnd + 2) {
                    for (runEnd = runStart; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {
                    }
                    int runLength = runEnd - runStart;
                    // Only runs of at least 4 bytes, meaning two zero groups, are collapsed; a
                    // single zero group is printed as "0". On equal lengths the earlier run is
                    // kept, because the comparison is strictly greater.
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunStart = runStart;
                        longestRunLength = runLength;
                    }
                }
                Buffer out = new Buffer();
                int index = 0;
                while (index < bytes.length) {
                    // Byte 58 is ':'. A run at the start writes one colon here and the next group
                    // adds another, so ::1 comes out as "::1". A run that reaches byte 16 needs
                    // the extra colon below, as in "1::".
                    if (index == longestRunStart) {
                        out.writeByte(58);
                        index += longestRunLength;
                        if (index == 16) {
                            out.writeByte(58);
                        }
                        continue;
                    }
                    if (index > 0) {
                        out.writeByte(58);
                    }
                    // Each group is written in lower-case hex without leading zeros. Example:
                    // 2001:0db8:0:0:0:0:0:0001 becomes "2001:db8::1".
                    out.writeHexadecimalUnsignedLong((bytes[index] & 0xff) << 8 | bytes[index + 1] & 0xff);
                    index += 2;
                }
                return out.readUtf8();
            }
            if (bytes.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            return address.getHostAddress();
        }
        try {
            // A plain name is converted to ASCII form by IDN and lower-cased with Locale.US, so
            // the result does not depend on the device locale.
            String ascii = IDN.toASCII(host);
            String lower = ascii.toLowerCase(Locale.US);
            if (lower.length() == 0) {
                return null;
            }
            boolean hasInvalidChar = false;
            int length = lower.length();
            int next;
            for (int pos = 0; pos < length; pos = next) {
                next = pos + 1;
                char c = lower.charAt(pos);
                // Rejects control characters, anything outside ASCII and the characters that
                // separate URL parts, such as space, '/', ':', '?', '@' and brackets.
                if (c <= 31 || c >= 127 || StringsKt.indexOf(" #%/:?@[\\]", c, 0, false) != -1) {
                    hasInvalidChar = true;
                    break;
                }
            }
            if (hasInvalidChar) {
                return null;
            }
            return lower;
        } catch (IllegalArgumentException e) {
        }
        return null;
    }

    /**
     * Shared text for the special-float errors that involve a key, with the tail of the current
     * output appended via truncateSequence with token -1.
     */
    public static final String buildSpecialFloatMessage(Number number, String str, String str2) {
        return "Unexpected special floating-point value " + number + " with key " + str + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateSequence(str2, -1);
    }

    public static final SerializationException specialFloatException(Number number, String str) {
        return new SerializationException("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateSequence(str, -1));
    }

    /**
     * Names the key's serial name and kind, and points to allowStructuredMapKeys, which is the
     * setting resolveWriteMode checks before throwing this.
     */
    public static final SerializationException mapKeyException(SerialDescriptor keyDescriptor) {
        return new SerializationException(android.support.v4.media.TextBuilder.start("Value of type '").append(keyDescriptor.getSerialName())
                .append("' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '")
                .append(keyDescriptor.getKind())
                .append("'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
                .toString());
    }

    /**
     * Builds the request bundle for a remote event call. For CUSTOM_APP_EVENTS it returns null
     * when no event survives the filters, so callers must handle null; other event types get only
     * "event" and "app_id".
     */
    public static final Bundle buildEventBundle(
            RemoteServiceWrapper.EventType eventStatus,
            String applicationId,
            List events) {
        Bundle bundle = new Bundle();
        String eventName = eventStatus.toString();
        bundle.putString("event", eventName);
        bundle.putString("app_id", applicationId);
        if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventStatus) {
            JSONArray eventsArray = new JSONArray();
            // Deactivation processing runs on a mutable copy of the events rather than on the
            // caller's list.
            List eves = CollectionsKt.toMutableList(events);
            EventDeactivationManager.processEvents(eves);
            boolean enable = false;
            // Implicit events are kept only when the fetched settings report implicit-logging
            // support. If no settings are available, implicit events are dropped and explicit ones
            // kept.
            FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false);
            if(appSettings != null) {
                enable = appSettings.supportsImplicitLogging();
            }
            // events with an invalid checksum are skipped
            for(AppEvent e: (ArrayList<AppEvent>)eves) {
                if(e.isChecksumValid()){
                    if(e.isImplicit()) {
                        if(enable) {
                            eventsArray.put(e.getJsonObject());
                        }
                    } else {
                        eventsArray.put(e.getJsonObject());
                    }
                }
            }
            if (eventsArray.length() == 0) {
                return null;
            }
            bundle.putString("custom_events", eventsArray.toString());
        }
        return bundle;
    }

    /** Resolves contextual descriptors through the module and unwraps inline ones. */
    public static final SerialDescriptor carrierDescriptor(SerialDescriptor descriptor, SerializersModule module) {
        // A contextual descriptor is replaced by the descriptor of the serializer registered for
        // its captured class, resolved again recursively. With no captured class or no
        // registration, the contextual descriptor is returned unchanged.
        if (Objects.equals(descriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            KClass typeClass = ContextAwareKt.getCapturedKClass(descriptor);
            SerialDescriptor contextual = null;
            if (typeClass != null) {
                KSerializer serializer = module.getContextual(typeClass, CollectionsKt.emptyList());
                if (serializer != null) {
                    contextual = serializer.getDescriptor();
                }
            }
            if (contextual != null) {
                SerialDescriptor resolved = carrierDescriptor(contextual, module);
                if (resolved != null) {
                    descriptor = resolved;
                }
            }
        } else if (descriptor.isInline()) {
            descriptor = carrierDescriptor(descriptor.getElementDescriptor(0), module);
        }
        return descriptor;
    }

    /** True when prefix is non-empty, shorter than text and text starts with it. */
    public static boolean isStrictPrefix(String prefix, String text) {
        // Example: ("ab", "abc") gives true, ("abc", "abc") gives false because the lengths are
        // equal, and an empty or null argument gives false.
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(text)) {
            if (prefix.length() >= text.length()) {
                return false;
            }
            return text.startsWith(prefix);
        }
        return false;
    }

    /** Parses an IPv6 literal in input[pos, limit), with an optional dotted IPv4 tail; null if malformed. */
    public static final InetAddress decodeIpv6(String input, int pos, int limit) {
        // Fills a 16-byte array two bytes per group. b is the next byte index, compress is the
        // byte index just after the "::", and groupOffset is where the current group's digits
        // begin. After the loop, the groups that followed "::" are shifted to the end and the gap
        // is zeroed.
        try {
            byte[] address = new byte[16];
            int compress = -1;
            int groupOffset = -1;
            int b = 0;
            while (pos < limit) {
                // Sixteen bytes already filled with input left over means more than eight groups,
                // so the literal is rejected.
                if (b == 16) {
                    return null;
                }
                int afterDoubleColon = pos + 2;
                // A second "::" is rejected. Each "::" reserves one zero group (b += 2), so
                // "1:2:3:4:5:6:7::" fills 16 bytes with a zero last group.
                if (afterDoubleColon <= limit && StringsKt.startsWith(input, "::", pos, false)) {
                    if (compress != -1) {
                        return null;
                    }
                    b += 2;
                    if (afterDoubleColon == limit) {
                        compress = b;
                        break;
                    }
                    compress = b;
                    groupOffset = afterDoubleColon;
                } else {
                    // Between groups a single ':' is required. The first group, with b still 0,
                    // has no separator; at the very start of the input, only "::" may come first.
                    if (b != 0) {
                        if (!StringsKt.startsWith(input, ":", pos, false)) {
                            // A '.' means the group just parsed as hex was really the first IPv4
                            // octet. The parse restarts from groupOffset and overwrites that
                            // group's two bytes with four octets.
                            if (StringsKt.startsWith(input, ".", pos, false)) {
                                // the last group is a dotted IPv4 address
                                int addressOffset = b - 2;
                                int ipv4Index = addressOffset;
                                boolean ipv4Valid;
                                while (true) {
                                    invalid: {
                                        if (groupOffset < limit) {
                                            if (ipv4Index == 16) {
                                                ipv4Valid = false;
                                                break;
                                            }
                                            if (ipv4Index != addressOffset) {
                                                if (input.charAt(groupOffset) != '.') {
                                                    ipv4Valid = false;
                                                    break;
                                                }
                                                groupOffset++;
                                            }
                                            int value = 0;
                                            int digitPos;
                                            for (digitPos = groupOffset; digitPos < limit; digitPos++) {
                                                char c = input.charAt(digitPos);
                                                if (c < '0' || c > '9') {
                                                    break;
                                                }
                                                // A digit after a leading zero is rejected, so "01"
                                                // is invalid; an octet above 255 is rejected too.
                                                if (value == 0 && groupOffset != digitPos) {
                                                    break invalid;
                                                }
                                                value = value * 10 + c - 48;
                                                if (value > 255) {
                                                    break invalid;
                                                }
                                            }
                                            // An octet with no digits, for example ".." or a
                                            // trailing '.', falls through to the invalid result.
                                            if (digitPos - groupOffset != 0) {
                                                address[ipv4Index] = (byte) value;
                                                ipv4Index++;
                                                groupOffset = digitPos;
                                                continue;
                                            }
                                        } else if (ipv4Index == addressOffset + 4) {
                                            ipv4Valid = true;
                                            break;
                                        }
                                    }
                                    ipv4Valid = false;
                                    break;
                                }
                                if (!ipv4Valid) {
                                    return null;
                                }
                                b += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupOffset = pos;
                }
                pos = groupOffset;
                int value = 0;
                // Reads up to the first non-hex character. More than four hex digits, or none at
                // all, rejects the group.
                for (; pos < limit; pos++) {
                    int hex = HostUtil.hexDigit(input.charAt(pos));
                    if (hex == -1) {
                        break;
                    }
                    value = (value << 4) + hex;
                }
                int groupLength = pos - groupOffset;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                // The 16-bit group value is stored big-endian: the high byte at b and the low byte
                // at b + 1.
                int next = b + 1;
                address[b] = (byte) (value >>> 8 & 0xff);
                b = next + 1;
                address[next] = (byte) (value & 0xff);
            }
            // Fewer than 16 bytes is only valid when there was a "::". Example "1::2": bytes 0 and
            // 1 hold 1, compress is 4, and 2 sits at bytes 4 and 5; it is moved to bytes 14 and
            // 15, and bytes 4 to 13 are zeroed.
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                int tail = b - compress;
                System.arraycopy(address, compress, address, 16 - tail, tail);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked UnknownHostException declared by getByAddress,
            // is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each play method below configures one emitter over the given group and bitmap, then emits at
     * (x, y) when view is null and from the view otherwise, in which case x and y are ignored.
     * Durations are in milliseconds, and the same count is passed to the constructor and to the
     * emit call.
     */
    public static void playDropEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        // Particles are drawn at a fixed scale of half the screen density, for example 1.5 on a
        // density-3.0 screen.
        float scale = getDensityScale();
        ParticleEmitter emitter = new ParticleEmitter(group, 1, bitmap, 500L);
        emitter.setRotationSpeed(150.0F);
        emitter.setScaleRange(scale, scale);
        // Fades out over the second half of the 500 ms lifetime while growing from 0.9 to 1.2 over
        // the whole lifetime.
        emitter.addModifier(new AlphaModifier(250L, 500L));
        emitter.addModifier(new ScaleModifier(0.9F, 1.2F, 0L, 500L));
        if (view == null) {
            emitter.emitAt(x, y, 1);
        } else {
            emitter.emitFrom(view, 1);
        }
    }

    public static void playSpreadEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        float scale = getDensityScale();
        ParticleEmitter emitter = new ParticleEmitter(group, 3, bitmap, 600L);
        // Three particles launched with speeds of 0.3 to 0.35 at angles between 240 and 300. Each
        // gets a random rotation and fades from 300 ms on with an accelerating curve.
        emitter.setSpeedAndAngleRange(0.3F, 0.35F, 240, 300);
        emitter.initializers.add(new RotationInitializer());
        emitter.setScaleRange(scale, scale);
        emitter.setAcceleration(0.001F);
        emitter.addModifier(new AlphaModifier(300L, 600L, new AccelerateInterpolator()));
        emitter.addModifier(new ScaleModifier(1.0F, 0.9F, 0L, 600L));
        if (view == null) {
            emitter.emitAt(x, y, 3);
        } else {
            emitter.emitFrom(view, 3);
        }
    }

    public static void playScatterEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        float scale = getDensityScale();
        ParticleEmitter emitter = new ParticleEmitter(group, 3, bitmap, 400L);
        float pixelScale = emitter.pixelScale;
        // Speed bounds are multiplied by the emitter's pixelScale so the spread looks the same
        // across screen densities. Angles cover the full 0 to 360 range.
        emitter.initializers.add(new SpeedInitializer(0.09F * pixelScale, pixelScale * 0.1F, 0, 360));
        emitter.initializers.add(new RotationInitializer());
        emitter.setScaleRange(scale, scale);
        emitter.setRotationSpeed(150.0F);
        emitter.addModifier(new AlphaModifier(200L, 400L));
        if (view == null) {
            emitter.emitAt(x, y, 3);
        } else {
            emitter.emitFrom(view, 3);
        }
    }

    public static void playRiseEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        float scale = getDensityScale();
        ParticleEmitter emitter = new ParticleEmitter(group, 1, bitmap, 800L);
        emitter.setSpeedAndAngleRange(0.3F, 0.4F, 265, 275);
        emitter.setRotationSpeed(200.0F);
        emitter.setScaleRange(scale, scale);
        emitter.setAcceleration(0.001F);
        // Two chained scale steps: grow from 0.9 to 1.2 between 150 and 300 ms, then shrink from
        // 1.2 to 0.5 until 800 ms, while fading from 400 ms.
        emitter.addModifier(new ScaleModifier(0.9F, 1.2F, 150L, 300L));
        emitter.addModifier(new ScaleModifier(1.2F, 0.5F, 300L, 800L));
        emitter.addModifier(new AlphaModifier(400L, 800L));
        if (view == null) {
            emitter.emitAt(x, y, 1);
        } else {
            emitter.emitFrom(view, 1);
        }
    }

    public static void playSprayEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        float scale = getDensityScale();
        ParticleEmitter emitter = new ParticleEmitter(group, 3, bitmap, 800L);
        emitter.setRotationSpeed(100.0F);
        emitter.setSpeedAndAngleRange(0.035F, 0.04F, 30, 150);
        LinearInterpolator interpolator = new LinearInterpolator();
        // The fade is tied to the emitter's own timeToLive, so it always covers the last 200 ms
        // whatever lifetime the constructor set.
        long timeToLive = emitter.timeToLive;
        emitter.modifiers.add(new AlphaModifier(timeToLive - 200L, timeToLive, interpolator));
        // Unlike the other effects, the scale varies per particle, from 0.3 to 1.0 of the density
        // scale.
        emitter.setScaleRange(0.3F * scale, scale * 1.0F);
        emitter.addModifier(new ScaleModifier(0.5F, 1.2F, 0L, 800L));
        if (view == null) {
            emitter.emitAt(x, y, 3);
        } else {
            emitter.emitFrom(view, 3);
        }
    }

    public static void playFloatEffect(ViewGroup group, Bitmap bitmap, int x, int y, View view) {
        float scale = getDensityScale();
        ParticleEmitter emitter = new ParticleEmitter(group, 1, bitmap, 500L);
        // One slow particle at speeds of 0.16 to 0.18 with angles of 260 to 280 and very small
        // acceleration. It fades from 250 ms to 500 ms on an accelerating curve.
        emitter.setSpeedAndAngleRange(0.16F, 0.18F, 260, 280);
        emitter.setScaleRange(scale, scale);
        emitter.setAcceleration(0.0001F);
        emitter.addModifier(new AlphaModifier(250L, 500L, new AccelerateInterpolator()));
        if (view == null) {
            emitter.emitAt(x, y, 1);
        } else {
            emitter.emitFrom(view, 1);
        }
    }

    /** Half the screen density, computed once. */
    public static float getDensityScale() {
        // Computed lazily on the first call from the shared application context and then reused.
        if (densityScale == 0.0F) {
            densityScale = AppContextHolder.instance().getContext().getResources().getDisplayMetrics().density / 2.0F;
        }
        return densityScale;
    }

    public static void logSpaceComplete() {
        spaceCompleteCount++;
        // Records a space-triggered completion as kind 1 so that a following delete is attributed
        // to it.
        completionType = 1;
        androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u7a7a\u683c--\u8865\u5168---\u4e0a\u5c4f: "),
                spaceCompleteCount);
    }

    public static void logSeparatorComplete() {
        separatorCompleteCount++;
        // Records a separator-triggered completion as kind 2.
        completionType = 2;
        androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u5206\u9694\u7b26--\u8865\u5168---\u4e0a\u5c4f: "),
                separatorCompleteCount);
    }

    /** Attributes a delete to the kind of commit recorded in completionType. */
    public static void logDeleteEvent() {
        // completionType is not reset after a matched case, so repeated deletes keep counting
        // against the same kind until something sets it again. Any unmatched value, including the
        // initial -1, resets it to -1 and counts nothing.
        switch (completionType) {
            case 6:
                associateDeleteCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u8054\u60f3\u8bcd: "),
                        associateDeleteCount);
                break;
            case 4:
                deleteCorrectionSpaceCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u7ea0\u9519--\u7a7a\u683c: "),
                        deleteCorrectionSpaceCount);
                break;
            case 5:
                deleteCorrectionSymbolCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u7ea0\u9519--\u7b26\u53f7: "),
                        deleteCorrectionSymbolCount);
                break;
            case 2:
                deleteSymbolCompleteCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u8865\u5168--\u7b26\u53f7: "),
                        deleteSymbolCompleteCount);
                break;
            case 3:
                deleteCorrectionTapCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u7ea0\u9519--\u70b9\u51fb: "),
                        deleteCorrectionTapCount);
                break;
            case 1:
                deleteSpaceCompleteCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u8865\u5168--\u7b26\u53f7: "),
                        deleteSpaceCompleteCount);
                break;
            case 0:
                deleteCompleteCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u8865\u5168: "),
                        deleteCompleteCount);
                break;
            case 7:
                prevAssociateDeleteCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("\u56de\u5220--\u524d-\u8054\u60f3\u8bcd: "),
                        prevAssociateDeleteCount);
                break;
            default:
                completionType = -1;
                break;
        }
    }

    /**
     * Counts one lookup per dictionary kind. A null dictionary or an unrecognized mDictType is
     * only written to the debug log.
     */
    public static void logDictType(com.android.inputmethod.core.dictionary.internal.Dictionary dict, boolean isDownloaded) {
        if(dict == null) {
            logDebug("dict type null");
            return;
        }

        switch (dict.mDictType) {
            case "user":
                userDictCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("dict type user: "), userDictCount);
                break;
            case "main":
                // The "main" type is split by isDownloaded: downloaded dictionaries count toward
                // mainDictDownloadCount and the rest toward ngramDictCount.
                if (isDownloaded) {
                    mainDictDownloadCount++;
                    androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("dict type dl: "), mainDictDownloadCount);
                } else {
                    ngramDictCount++;
                    androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("dict type ngram: "), ngramDictCount);
                }
                break;
            case "hot":
                hotDictCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("dict type hot: "), hotDictCount);
                break;
            case "history":
                historyDictCount++;
                androidx.appcompat.app.StringParts.appendNumber(android.support.v4.media.TextBuilder.start("dict type history: "), historyDictCount);
                break;
            default:
                logDebug(android.support.v4.media.TextBuilder.start("dict type other: ").append(dict.mDictType).toString());
                break;
        }
    }

    public static final Void throwSpecialFloatError(JsonReader reader, Number result) {
        // Reports the non-finite value through the reader's failure path with the
        // allowSpecialFloatingPointValues hint.
        JsonReader.failWithDefaults(reader, "Unexpected special floating-point value " + result + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2, null);
        throw null;
    }

    public static final SerializationException createSpecialFloatError(Number number, String str, String str2) {
        // Offset -1 makes createJsonException return the bare message, without an offset prefix.
        return createJsonException(-1, buildSpecialFloatMessage(number, str, str2));
    }

    public static final SerializationException specialFloatKeyException(Number number, String key, String output) {
        return new SerializationException(buildSpecialFloatMessage(number, key, output));
    }

    public static final SerializationException createJsonException(int i, String str) {
        // A non-negative offset is prefixed, as in "Unexpected JSON token at offset 12: ..."; a
        // negative one leaves the message as is.
        return new SerializationException(i >= 0 ? "Unexpected JSON token at offset " + i + ": " + str : str);
    }

    public static final SerializationException createJsonInputException(int i, String str, CharSequence charSequence) {
        // The offset doubles as the truncation token, so the excerpt is centered on the failing
        // position. For example, offset 100 in a 300-character input shows characters 70 to 130.
        return createJsonException(i, str + "\nJSON input: " + truncateSequence(charSequence, i));
    }

    @Override
    public long elapsedMillis() {
        // Based on elapsedRealtime, which keeps counting during deep sleep and is unaffected by
        // wall-clock changes.
        return DurationKt.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
    }

    @Override
    public long currentTimeMicros() {
        // Millisecond wall-clock time scaled to microseconds, so the last three digits are always
        // zero; for example, 1,234 ms gives 1,234,000.
        return System.currentTimeMillis() * 1000L;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable propagates as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" to satisfy the
        // compiler.
        throw (T) thrown;
    }

}
