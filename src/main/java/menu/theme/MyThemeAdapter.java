/*
 * Adapter for ThemePanel's own-themes row. Add clicks go through trackThemeClick as "add_my".
 * Applying a theme logs either "apply_default" for a built-in default theme, or an
 * "apply_downloaded" click that carries the theme's package name.
 */
package menu.theme;

import android.text.TextUtils;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.event.app.EventLogger;

import java.util.List;

import themes.ThemeData;
import builtin.DefaultTheme;
import themelist.ThemeAdapter;

public final class MyThemeAdapter extends ThemeAdapter {
    public final ThemePanel themePage;

    public MyThemeAdapter(ThemePanel themePage, List itemList,
                          LatinIME inputMethod) {
        super(itemList, inputMethod);
        this.themePage = themePage;
    }

    @Override
    public final void onAddClick() {
        ThemePanel.trackThemeClick(themePage, "add_my");
    }

    @Override
    public final void onApply(ThemeData themeData) {
        // Built-in default themes get their own event and carry no package name.
        if (themeData instanceof DefaultTheme) {
            ThemePanel.trackThemeClick(themePage, "apply_default");
        } else {
            ThemePanel panel = this.themePage;
            String packageName = themeData.packageName;
            // result is not used
            "toolbar".equals(panel.pageSource);
            String source = EventLogger.currentPage;
            EventLogger.Params params = new EventLogger.Params();
            // The package_name parameter is added only when the name is non-empty, so the event
            // can go out with empty params.
            if (!TextUtils.isEmpty(packageName)) {
                params.put("package_name", packageName);
            }
            // Logged directly instead of through trackThemeClick, so no toolbar filtering applies
            // to this event.
            EventLogger.logClick(panel.pageSource, "apply_downloaded", "click", params);
        }
    }
}
