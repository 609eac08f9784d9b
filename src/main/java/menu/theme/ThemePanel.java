/*
 * Builds the theme menu page with three horizontal rows: DIY themes, the user's own themes, and an
 * online row filled once in the constructor with a single store card. The constructor tints the
 * row titles, wires each RecyclerView to its adapter and list, and starts a background theme read.
 * It then fills the rows through refreshThemes() and registers with ThemeManager before asking it
 * to reload. Each onThemeChanged callback rebuilds the DIY and own-theme lists in place and
 * notifies their adapters. trackThemeClick is the shared logging path for the three adapters.
 */
package menu.theme;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ThemeMenuSteps;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;
import themes.ThemeData;
import themes.ThemeObserver;
import builtin.DefaultTheme;
import holder.BaseHolder;
import themelist.ThemeAdapter;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventLogger;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.List;

public final class ThemePanel extends BaseHolder implements ThemeObserver.Listener {
    public CustomThemeAdapter customThemeAdapter;
    public MyThemeAdapter myThemeAdapter;
    public OnlineThemeAdapter onlineThemeAdapter;

    /**
     * The adapters are given these same list instances, so refreshThemes clears and refills them
     * rather than replacing them.
     */
    public final ArrayList customThemes = new ArrayList<>();
    public final ArrayList myThemes = new ArrayList<>();
    public final ArrayList onlineThemes = new ArrayList<>();

    /**
     * Created once and reused as the add card's action each time the own-themes list is rebuilt.
     */
    public final androidx.appcompat.app.MyThemesAddClickListener addAction;
    public LatinIME inputMethod;
    public Context context;
    /**
     * Page name sent with every click event. The value "toolbar" suppresses the recommendation
     * event.
     */
    public String pageSource;

    public ThemePanel(Context context, View itemView, LatinIME inputMethod) {
        super(itemView);
        this.context = context;
        this.inputMethod = inputMethod;

        ThemeManager vm = ThemeManager.Holder.INSTANCE;
        int accentColor = vm.getColor("colorSuggested", 0);
        TextView customizedThemeTv = itemView.findViewById(R.id.customThemeTV);
        TextView myThemeTv = itemView.findViewById(R.id.myThemeTV);
        TextView onlineThemeTv = itemView.findViewById(R.id.onlineThemeTV);
        myThemeTv.setTextColor(accentColor);
        customizedThemeTv.setTextColor(accentColor);
        onlineThemeTv.setTextColor(accentColor);

        addAction = new androidx.appcompat.app.MyThemesAddClickListener(this, 21);
        androidx.activity.g storeAction = new androidx.activity.g(this, 23);
        onlineThemes.add(new ActionItem(R.drawable.img_card_bg, false,
                R.drawable.ic_store, storeAction));

        RecyclerView customizedThemesRV = itemView.findViewById(R.id.customizedThemesRV);
        customThemeAdapter = new CustomThemeAdapter(this, customThemes, this.inputMethod);
        setupRecycler(customizedThemesRV, customThemeAdapter);
        RecyclerView myThemesRV = itemView.findViewById(R.id.myThemesRV);
        myThemeAdapter = new MyThemeAdapter(this, myThemes, this.inputMethod);
        setupRecycler(myThemesRV, myThemeAdapter);
        RecyclerView onlineThemesRV = itemView.findViewById(R.id.onlineThemesRV);
        onlineThemeAdapter = new OnlineThemeAdapter(this, onlineThemes, this.inputMethod);
        setupRecycler(onlineThemesRV, onlineThemeAdapter);

        // Runs the READ_THEMES step on the IO mode and hands its result to the callback on the UI
        // mode.
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), ThemeMenuSteps.READ_THEMES)
                .submit(WorkMode.UI(), new androidx.camera.lifecycle.a_2(this, 18));
        // Fills the rows right away from whatever ThemeManager holds now, without waiting for the
        // background read.
        refreshThemes();
        // Registering before reload(null) lets any change that the reload reports reach
        // onThemeChanged.
        vm.addListener(this);
        vm.reload(null);
    }

    /**
     * With the page source "toolbar", only "theme_recom" is dropped; "theme_more" on the same page
     * is still logged. Every logged click is sent with null params.
     */
    public static void trackThemeClick(ThemePanel themePage, String action) {
        if ("toolbar".equals(themePage.pageSource)) {
            if ("theme_recom".equals(action)) {
                return;
            }
        }
        EventLogger.logClick(themePage.pageSource, action, "click", null);
    }

    /**
     * Each row gets its own horizontal, non-reversed layout manager and its own scroll listener.
     */
    public final void setupRecycler(RecyclerView recycler, ThemeAdapter adapter) {
        LinearLayoutManager llm = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(llm);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new ThemeScrollListener());
    }

    /**
     * The DIY row is a customize card plus at most 10 themes, with a "more" card once 10 are
     * shown. With 12 DIY themes the row has 12 items: the card, 10 themes and "more". With exactly
     * 10 themes "more" still appears, and with 9 it does not.
     */
    public final void refreshThemes() {
        ArrayList<ThemeData> diyThemes = ThemeManager.Holder.INSTANCE.diyThemes;

        int count = 0;
        final int max = 10;

        customThemes.clear();
        customThemes.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize,
                new androidx.appcompat.widget.DiyCustomizeClickListener(this, 26)));
        for (ThemeData theme : diyThemes) {
            if (count < max) {
                customThemes.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        if (count >= max) {
            customThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                    new androidx.activity.DiyMoreClickListener(this, 24)));
        }
        // Notified only once the whole list is rebuilt, so the adapter never sees it half-filled.
        customThemeAdapter.notifyDataSetChanged();

        ThemeManager vm = ThemeManager.Holder.INSTANCE;
        ArrayList<ThemeData> installedThemes = vm.installedThemes;
        ArrayList<ThemeData> downloadedThemes = vm.downloadedThemes;
        List<DefaultTheme> defaultThemes = vm.getDefaultThemes();

        // One count is shared by the installed, downloaded and default themes, taken in that
        // order. With 4 installed, 3 downloaded and 5 default themes, all 7 installed and
        // downloaded themes and the first 3 defaults are shown, followed by a "more" card.
        count = 0;
        myThemes.clear();
        myThemes.add(new ActionItem(R.drawable.img_card_bg, false,
                R.drawable.ic_kb_menu_add, addAction));
        for (ThemeData theme : installedThemes) {
            if (count < max) {
                myThemes.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        for (ThemeData theme : downloadedThemes) {
            if (count < max) {
                myThemes.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        for (ThemeData theme : defaultThemes) {
            if (count < max) {
                myThemes.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        if (count >= max) {
            myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                    new androidx.appcompat.widget.c(this, 22)));
        }
        myThemeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onThemeChanged() {
        refreshThemes();
    }
}
