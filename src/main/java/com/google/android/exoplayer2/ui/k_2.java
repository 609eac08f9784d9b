package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.view.View;

import com.bralerix.zallerio.ZalleRioDetailActivity;

/**
 * The app's R8-merged click listener (placed in a library package); the tag picks the action:
 * 2 shares the cool font's preview text from its detail page through the system share sheet.
 */
public final class k_2 implements View.OnClickListener {
    private final Object target;
    private final int tag;

    public k_2(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 2: {
                ZalleRioDetailActivity activity = (ZalleRioDetailActivity) target;
                CharSequence text = activity.getBinding().tvZalleRioTitle.getText();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text.toString());
                activity.startActivity(Intent.createChooser(send, null));
                return;
            }
            default:
        }
    }
}
