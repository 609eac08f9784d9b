package com.applovin.impl.mediation.debugger.ui.a;

import android.content.Intent;
import android.view.View;

import com.bralerix.zallerio.ZalleRioLetterActivity;

import app.home.HomeFragment;

/**
 * Click listener of the app's screens, dispatched on actionId. 6: the letter screen's share
 * button shares the letter as it is written in the font. 14: the keyboard home's partner icon opens
 * the partner page.
 */
public final class m_2 implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public m_2(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 6: {
                ZalleRioLetterActivity activity = (ZalleRioLetterActivity) target;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.getBinding().tvZalleRioLetter.getText().toString());
                activity.startActivity(Intent.createChooser(intent, null));
                return;
            }
            case 14: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.getPartnerViewModel().onEntryClick(fragment.requireActivity());
                return;
            }
            default:
        }
    }
}
