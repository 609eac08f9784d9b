/*
 * Decides whether a local reminder notification may be shown, and builds and posts it.
 * canShowSilentPush checks, in order, the push preference, a 9:00–22:00 local hour window,
 * notification permission, that the app is in the background, and that fewer than two pushes went
 * unclicked. SilentPushTask picks an icon, title and text from one of six rotating sets when
 * constructed. On run it checks the gate again, posts the notification, advances the stored set
 * index and raises the counters in shared preferences.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import notification.PendingIntentHelper;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.entry.EntryActivity;

import common.PushPermissions;
import prefs.SharedPrefs;
import utils.ActivityUtils;
import core.AppContextHolder;
import util.AppUtils;

import java.util.Calendar;

public final class SilentPush {

    // SP keys
    private static final String KEY_PUSH_PREF = "pref_push_key"; // 总 push 开关
    /**
     * Read by the gate and raised after each post; once it reaches 2 the gate refuses.
     */
    private static final String KEY_PUSH_NO_CLICK_COUNT = "sp_push_no_click_count";
    /**
     * Running total of posted pushes; it is raised before each post and sent as the count in the
     * intent and events.
     */
    private static final String KEY_PUSH_COUNT = "sp_push_count";
    /**
     * Index of the next text set, written after each post as (current + 1) % 6, so the sets cycle
     * from 0 to 5.
     */
    private static final String KEY_LAST_RES_INDEX = "sp_last_res_index";

    /**
     * Channel id used by the builder; on Android 8.0 and later the channel is created with it
     * before each post, and creating an existing channel again does not add a second one.
     */
    private static final String CHANNEL_ID = "silent_push";

    /**
     * The preference is read through the application context from AppContextHolder, not through
     * the argument; the argument is used only for the permission and background checks.
     */
    public static boolean canShowSilentPush(@NonNull Context context) {

        // 系统设置开关是否关闭
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
        // A missing preference counts as enabled.
        if (!sp.getBoolean(KEY_PUSH_PREF, true)) {
            return false;
        }

        // 时间不在早上 09：00：00 到 22：00：00 之间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The hour comes from the device's local time zone: 21:59 passes, while 22:00 and 8:59 do
        // not.
        if (hour < 9 || hour >= 22) {
            return false;
        }

        // 检查通知是否被关闭
        if (!PushPermissions.canNotify(context)) {
            return false;
        }

        // 当前应用处于后台
        if (!ActivityUtils.isAppInBackground(context)) {
            return false;
        }

        // 连续收到2条 Push 未点击，则不再展示 Push
        final int noClickCount = SharedPrefs.getInt(KEY_PUSH_NO_CLICK_COUNT, 0);
        // A shown push raises the counter and opening the app from one clears it.
        if (noClickCount >= 2) {
            return false;
        }

        return true;
    }

    /**
     * Icon, title and text are fixed at construction, but the text-set number sent with the intent
     * and events is read from the index again at run time.
     */
    public static final class SilentPushTask implements Runnable {

        public int iconRes;
        public String title;
        public String content;

        public Context appContext;

        /**
         * All three switches call SilentPushTextIndex.current() separately. They form a matched set
         * only if it returns the same value each time. Any value outside 0 to 5 falls back to set 0.
         */
        public SilentPushTask(@NonNull Context context) {

            // icon
            switch (SilentPushTextIndex.current()) {
                case 0:
                default:
                    iconRes = R.drawable.silent_push_icon_index_0;
                    break;
                case 1:
                    iconRes = R.drawable.silent_push_icon_index_1;
                    break;
                case 2:
                    // Set 2 reuses the app icon instead of a dedicated push image.
                    iconRes = R.drawable.ic_icon;
                    break;
                case 3:
                    iconRes = R.drawable.silent_push_icon_index_3;
                    break;
                case 4:
                    iconRes = R.drawable.silent_push_icon_index_4;
                    break;
                case 5:
                    iconRes = R.drawable.silent_push_icon_index_5;
                    break;
            }

            // title
            switch (SilentPushTextIndex.current()) {
                case 0:
                default:
                    // The emoji strings are passed as format arguments to the title resource, so
                    // each resource must take that many placeholders, two for set 4.
                    String balloon = AppUtils.emoji("1f388", -1);
                    title = context.getString(R.string.silent_push_title_index_0, balloon);
                    break;
                case 1:
                    title = context.getString(R.string.silent_push_title_index_1);
                    break;
                case 2:
                    String smile = AppUtils.emoji("1f60a", -1);
                    title = context.getString(R.string.silent_push_title_index_2, smile);
                    break;
                case 3:
                    title = context.getString(R.string.silent_push_title_index_3);
                    break;
                case 4:
                    String drop1 = AppUtils.emoji("1f4a6", -1);
                    String drop2 = AppUtils.emoji("1f4a6", -1);
                    title = context.getString(R.string.silent_push_title_index_4, drop1, drop2);
                    break;
                case 5:
                    title = context.getString(R.string.silent_push_title_index_5);
                    break;
            }

            // content
            switch (SilentPushTextIndex.current()) {
                case 0:
                default:
                    String sparkles = AppUtils.emoji("2728", -1);
                    content = context.getString(R.string.silent_push_content_index_0, sparkles);
                    break;
                case 1:
                    content = context.getString(R.string.silent_push_content_index_1);
                    break;
                case 2:
                    content = context.getString(R.string.silent_push_content_index_2);
                    break;
                case 3:
                    content = context.getString(R.string.silent_push_content_index_3);
                    break;
                case 4:
                    content = context.getString(R.string.silent_push_content_index_4);
                    break;
                case 5:
                    content = context.getString(R.string.silent_push_content_index_5);
                    break;
            }

            // Only the application context is kept, so the task holds no Activity until it runs.
            appContext = context.getApplicationContext();
        }

        @Override
        public final void run() {
            // The gate is checked again here because the hour, app state or counters may have
            // changed since construction; a null content also skips posting.
            if (content == null || !canShowSilentPush(appContext)) {
                return;
            }

            Context context = appContext;
            int resIconId = iconRes;
            String title = this.title;
            String content = this.content;

            // 更新 push 数量计数
            int pushCount = SharedPrefs.getInt(KEY_PUSH_COUNT, 0) + 1;
            SharedPrefs.putInt(KEY_PUSH_COUNT, pushCount);
            final String count = String.valueOf(pushCount);
            // Read before the index advances below, so it names the set being shown, provided
            // current() still returns the value used at construction.
            final String profile = String.valueOf(SilentPushTextIndex.current());

            Intent intent = new Intent(context, EntryActivity.class);
            // NEW_TASK is required to start an activity from a non-Activity context; CLEAR_TASK
            // clears the app's existing task when the push is opened.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // These extras mark the launch as coming from this push and carry the count and text
            // set as strings.
            intent.putExtra("from_silent_push", true);
            intent.putExtra("from_silent_push_count", count);
            intent.putExtra("from_silent_push_text", profile);
            PendingIntent resultPendingIntent = PendingIntentHelper.create(context, intent);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; on older versions the builder ignores the channel
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            mBuilder.setSmallIcon(R.drawable.ic_notif)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setContentText(content)
                    .setContentTitle(title)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resIconId));
            // The fixed id 0 means each new push replaces the previous one if it is still shown.
            mNotificationManager.notify(0, mBuilder.build());

            // 更新下一条文案的顺序索引
            SharedPrefs.putInt(KEY_LAST_RES_INDEX, (SilentPushTextIndex.current() + 1) % 6);

            // Called right after the next index is stored; after set 5 the stored value is (5 + 1)
            // % 6 = 0, so the cycle wraps to the first set.
            SilentPushTextIndex.reload();

            // 连续收到2条 Push 未点击计数
            SharedPrefs.putInt(KEY_PUSH_NO_CLICK_COUNT, SharedPrefs.getInt(KEY_PUSH_NO_CLICK_COUNT, 0) + 1);

            String page = EventLogger.pageName;
            EventLogger.EventBundle extra = new EventLogger.EventBundle();
            extra.put("count", count);
            extra.put("text", profile);
            // The same bundle, holding count and text set, is logged under two event names.
            EventLogger.logEvent("push", "notification", "item", extra);
            EventLogger.logEvent("push_notification", "show", "page", extra);
        }
    }
}
