package boardview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * The keys' board: the room that the keys take in the keyboard's view. One-handed, it narrows to
 * four fifths of the keyboard's width, at its end.
 */
public final class KeysBoard extends FrameLayout implements ThemeBoard {
    public boolean oneHand;

    public KeysBoard(Context context) {
        super(context);
    }

    @Override
    public void enterOneHand() {
        oneHand = true;
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        setLayoutParams(new FrameLayout.LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    @Override
    public void exitOneHand() {
        oneHand = false;
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
