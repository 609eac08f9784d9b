package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.zallerio.ZalleRioDetailActivity;

import app.home.HomeFragment;

/**
 * The app's R8-merged click listener (placed in a library package); the tag picks the action:
 * 4 opens the tryout keyboard (cool-font mode) from the detail page's input field, to type in
 * the font; 13 opens the settings from the keyboard home's menu icon.
 */
public final class d_2 implements View.OnClickListener {
    private final Object target;
    private final int tag;

    public d_2(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 4: {
                ZalleRioDetailActivity activity = (ZalleRioDetailActivity) target;
                String source = activity.getIntent().getStringExtra("key_source");
                activity.startActivity(TryoutKeyboardActivity.createIntent(activity, 10, source == null ? "" : source, null));
                return;
            }
            case 13: {
                HomeFragment fragment = (HomeFragment) target;
                SettingsActivity.Companion.start(fragment.requireActivity());
                return;
            }
            default:
        }
    }
}
