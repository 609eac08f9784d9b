/*
 * Adapter for the DIY theme row of ThemePanel. It keeps the owning panel and reports add clicks
 * and apply clicks as the "add_diy" and "apply_diy" events through ThemePanel.trackThemeClick.
 */
package menu.theme;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import themes.ThemeData;
import themelist.ThemeAdapter;

public final class CustomThemeAdapter extends ThemeAdapter {
    public final ThemePanel themePage;

    public CustomThemeAdapter(ThemePanel themePage, List itemList,
                              LatinIME inputMethod) {
        super(itemList, inputMethod);
        this.themePage = themePage;
    }

    @Override
    public final void onAddClick() {
        ThemePanel.trackThemeClick(themePage, "add_diy");
    }

    @Override
    public final void onApply(ThemeData themeData) {
        ThemePanel.trackThemeClick(themePage, "apply_diy");
    }
}
