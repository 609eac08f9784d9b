/*
 * Click handler that opens the theme-creation screen with a "Home" entry point, then logs an entry
 * event.
 */
package app.diy;

import android.view.View;

import entry.EntryPoints;

import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.bralerix.event.app.EventLogger;

public final class CreateThemeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The event is logged after this call, so it is logged only if startActivity returns
        // without throwing.
        v.getContext().startActivity(CreateThemeActivity.createIntent(v.getContext(), EntryPoints.create("Home")));
        v.getContext();
        EventLogger.logEvent("diy_foryou", "enter", "enter", null);
    }
}
