package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.ui.main.MainActivity;
import menu.theme.ThemePanel;

/** The app's merged click listeners that R8 placed in this package; the kind picks the caller's branch. */
public final class DiyMoreClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public DiyMoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 24: {
                // The more card of the DIY row opens the user's own themes (my tab).
                Context context = ((ThemePanel) target).context;
                Intent intent = MainActivity.Companion.getIntentBuilder().createIntent(context, 3, -1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
