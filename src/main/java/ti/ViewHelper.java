package ti;

import android.app.Activity;
import android.view.View;

/** Shows a screen's content view again while its screen is alive. */
public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    private ViewHelper() {
    }

    public void show(View view, Activity activity) {
        if (view != null && !activity.isFinishing()) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
