package androidx.appcompat.widget;

import hint.HintController;

/**
 * The app's merged tasks that R8 placed in this package; the kind picks the
 * caller's branch. Kind 22 (the theme menu's my-themes card, a click listener) comes in
 * with menu.theme.ThemePanel.
 */
public final class c implements Runnable {
    private final Object target;
    private final int kind;

    public c(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                // The hint is hidden: its pending follow-up runs once.
                HintController hint = (HintController) target;
                hint.pending = false;
                Runnable followUp = hint.followUp;
                if (followUp != null) {
                    followUp.run();
                }
                return;
            }
        }
    }
}
