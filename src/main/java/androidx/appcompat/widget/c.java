package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.ui.main.MainActivity;
import hint.HintController;
import menu.theme.ThemePanel;

/**
 * The app's merged tasks that R8 placed in this package; the kind picks the
 * caller's branch.
 */
public final class c implements Runnable, View.OnClickListener {
    private final Object target;
    private final int kind;

    public c(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                // An explicit flush of the app events, on the queue's thread.
                com.facebook.appevents.i_2.a((com.facebook.appevents.FlushReason) target);
                return;
            }
            case 23: {
                // The hint is hidden: nothing waits on it any more.
                ((HintController) target).pending = false;
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 22: {
                // The "more" card of the my-themes row opens the app's my tab.
                Context context = ((ThemePanel) target).context;
                Intent intent = MainActivity.Companion.getIntentBuilder().createIntent(context, 3, -1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
