package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaberia.diy.theme.create.CreateThemeActivity;
import menu.theme.ThemePanel;

/** The app's merged click listeners that R8 placed in this package; the kind picks the caller's branch. */
public final class DiyCustomizeClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public DiyCustomizeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 26: {
                // The customize card of the DIY row opens the DIY theme maker.
                Context context = ((ThemePanel) target).context;
                Intent intent = CreateThemeActivity.createIntent(context, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
