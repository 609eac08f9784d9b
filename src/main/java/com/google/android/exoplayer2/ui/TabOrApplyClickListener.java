/*
 * Wraps one target object and an int tag, and the tag chooses which activity the target is cast to
 * when a click arrives. If the tag and target are paired wrongly, the cast throws a
 * ClassCastException at click time. Any other tag makes the click do nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.themes.download.ThemeDownloadActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme;

import java.util.Map;

import intents.IntentExtras;

/**
 * The app's R8-merged click listener (placed in a library package); the tag picks the action:
 * 12 selects the main screen's tab that was tapped, 14 applies the theme the download page has
 * just downloaded by opening its tryout.
 */
public final class TabOrApplyClickListener implements View.OnClickListener {
    private final Object target;
    private final int tag;

    public TabOrApplyClickListener(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 12: {
                MainActivity activity = (MainActivity) target;
                // The tab key is found by comparing the clicked view against each tab view by
                // identity. A view that is not among the tabs selects nothing.
                for (Map.Entry<Integer, CenterTextLayout> entry : activity.getTabViews().entrySet()) {
                    if (entry.getValue() == view) {
                        activity.selectTab(entry.getKey(), false);
                        return;
                    }
                }
                return;
            }
            case 14: {
                ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                // The theme comes from the "theme_object" extra of the activity's intent. Without
                // it, the click starts no activity and sends no broadcast.
                Theme theme = IntentExtras.getTypedExtra(activity.getIntent(), "theme_object", Theme.class);
                if (theme == null) return;
                // The tryout opens with the theme's package name and the source taken from the
                // same intent, with no track spec.
                activity.startActivity(TryoutKeyboardActivity.newIntent(activity, theme.pkg_name,
                        IntentExtras.getSource(activity.getIntent()), (com.bralerix.plugin.track.TrackSpec) null));
                // The broadcast is local, so it reaches only receivers registered in this app for
                // that action, and it is sent after the tryout has started.
                LocalBroadcastManager.getInstance(activity.getApplicationContext())
                        .sendBroadcast(new Intent("action_close_download_activity"));
                return;
            }
            default:
        }
    }
}
