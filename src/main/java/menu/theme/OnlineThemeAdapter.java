/*
 * Adapter for ThemePanel's online row. Recommendation clicks and add clicks become the
 * "theme_recom" and "theme_more" events through trackThemeClick. trackThemeClick drops the
 * recommendation event when the page source is "toolbar".
 */
package menu.theme;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import themelist.ThemeAdapter;

public final class OnlineThemeAdapter extends ThemeAdapter {
    public final ThemePanel themePage;

    public OnlineThemeAdapter(ThemePanel themePage, List itemList,
                              LatinIME inputMethod) {
        super(itemList, inputMethod);
        this.themePage = themePage;
    }

    @Override
    public final void onRecommendClick() {
        ThemePanel.trackThemeClick(themePage, "theme_recom");
    }

    @Override
    public final void onAddClick() {
        ThemePanel.trackThemeClick(themePage, "theme_more");
    }
}
