package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import app.home.HomeFragment;
import app.ui.binding.AdKeyboardListBinding;
import clipboard.ClipboardPanel;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.zallerio.ZalleRioDetailActivity;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.quaberia.diy.theme.complete.DiyPartSaveActivity;
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme;

/**
 * The app's merged click listener: the tag picks which screen's clicks it handles.
 * Tag 2: DiyPartSaveActivity's back icon, back and save-now buttons and save button.
 * Tag 5: cancel on the keyboard clipboard's "clear all" confirmation closes it.
 * Tag 4: the cool-font detail page's input field opens the tryout keyboard (cool-font mode), to
 * type in the font. Tag 13: the keyboard home's menu icon opens the settings.
 */
public final class d_2 implements View.OnClickListener {
    private final Object owner;
    private final int tag;

    public d_2(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 2:
                onDiyPartSaveClick((DiyPartSaveActivity) owner, view);
                break;
            case 4: {
                ZalleRioDetailActivity activity = (ZalleRioDetailActivity) owner;
                String source = activity.getIntent().getStringExtra("key_source");
                activity.startActivity(TryoutKeyboardActivity.createIntent(activity, 10, source == null ? "" : source, null));
                break;
            }
            case 5:
                ((ClipboardPanel) owner).dismissConfirm();
                break;
            case 13: {
                HomeFragment fragment = (HomeFragment) owner;
                SettingsActivity.Companion.start(fragment.requireActivity());
                break;
            }
            default:
                break;
        }
    }

    /**
     * The back icon leaves as the back key does; the back button of the error row leaves the
     * save screen alone; the save buttons save the unlocked parts, showing the progress until the
     * view model reports the result (showSaveError brings the buttons back).
     */
    private static void onDiyPartSaveClick(DiyPartSaveActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            activity.finishWithResult(true);
        } else if (id == R.id.btnBack) {
            activity.finishWithResult(false);
        } else if (id == R.id.btnAction || id == R.id.btnSaveNow) {
            DiyCompleteTheme theme = activity.getDiyTheme();
            AdKeyboardListBinding binding = activity.getBinding();
            if (theme == null || binding == null) {
                return;
            }
            binding.button.setVisibility(View.GONE);
            binding.rightList.setVisibility(View.GONE);
            binding.includedLayout.rootView.setVisibility(View.VISIBLE);
            activity.getViewModel().save(theme, activity.getUnlockedSet());
        }
    }
}
