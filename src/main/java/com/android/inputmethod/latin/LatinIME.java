/*
 * The app's keyboard input method service. onCreate publishes the service in its static fields,
 * registers it as the emoji service and a StateService as the state service, and listens to the
 * system clipboard so that the first item of each new primary clip reaches ClipboardPanel.record.
 * onCreateInputView builds every board, attaches each to ThemeListFragment under its BoardType,
 * wires the toolbar to switch between them and shows the key board. The fun tab's pages share one
 * content container, and closeModule must run before that container is emptied so an open ZalleRio
 * module gets closed. reload and LayoutController.refresh rebuild the whole view by calling
 * onCreateInputView again; onDestroy undoes the listeners and registrations that onCreate and the
 * view made.
 */
package com.android.inputmethod.latin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.impl.adview.activity.b.h_2;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;

import app.dispatch.CallbackDispatcher;
import app.dispatch.CallbackRouter;
import app.service.state.StateService;
import app.zallerio.board.BoardZalleRioModule;
import app.zallerio.board.FunEntryItemHandler;
import board.ThemeListFragment;
import boardtype.BoardType;
import boardview.KeysBoard;
import clipboard.ClipboardPanel;
import emojipack.EmojiPackHandler;
import ii.RecentStickers;
import jg.StickerPanel;
import menu.ThemeManageEntry;
import menu.theme.MenuLayoutHolder;
import menu.theme.ThemePanel;
import service.ServiceLocator;
import service.ServiceType;
import services.EmojiService;
import settings.SettingService;
import sylatec.FunTabClickListener;
import theme.ThemeManager;

/**
 * The app's keyboard service. The keyboard's menus and dialogs reach the running service through
 * {@link #instance} (also {@link #sInstance}), set while it is created. Its view holds a toolbar
 * over the boards: the keys, the main menu with the layout menu, the theme menu, the fun tab and
 * the clipboard. It is the keyboard's emoji service, keeps the modules' states (the keyboard's
 * size among them), and records what is copied for the clipboard.
 */
public class LatinIME extends InputMethodService implements EmojiService {
    public static LatinIME instance;
    public static LatinIME sInstance;

    /**
     * Built with the field initialisers; its refresh calls back into this service's
     * onCreateInputView, so it works only once the service is running.
     */
    public final LayoutController layoutController = new LayoutController(this);

    /**
     * Registered under SERVICE_STATE in onCreate; each view build writes the boards container's
     * layout height into its "BoardLayoutModule" / "KeyboardSize" state.
     */
    private final StateService stateService = new StateService();
    private ThemePanel themePanel;
    private BoardZalleRioModule zalleRioModule;
    private ClipboardManager clipboardManager;
    /**
     * Reads clipboardManager, which onCreate assigns before adding this listener. Only the first
     * item's text is recorded; a clip with no items is skipped.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = () -> {
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipboardPanel.record(clip.getItemAt(0).getText());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sInstance = this;
        ServiceLocator.register(ServiceType.SERVICE_EMOJI, this);
        ServiceLocator.register(ServiceType.SERVICE_STATE, stateService);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public void onDestroy() {
        // Mirrors the add in onCreate; without it the system clipboard would go on calling a
        // destroyed service.
        clipboardManager.removePrimaryClipChangedListener(clipListener);
        if (themePanel != null) {
            ThemeManager.getInstance().removeListener(themePanel);
        }
        // The statics are cleared only while they still point here, so a newer service created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
            sInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        Context context = new ContextThemeWrapper(this, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.keyboard_input_view, null);
        ViewGroup boards = root.findViewById(R.id.keyboard_boards);
        stateService.getState("BoardLayoutModule", "KeyboardSize").set(boards.getLayoutParams().height);
        // A rebuild replaces the fun content, so a ZalleRio module left open by the previous view
        // is closed first.
        closeModule();

        KeysBoard keys = new KeysBoard(context);
        addBoard(boards, BoardType.BOARD_INPUT, keys);
        // The one-hand setting is read at each build, so a refresh picks up a change to it.
        if (SettingService.isOneHandMode()) {
            keys.enterOneHand();
        }

        View menu = inflater.inflate(R.layout.keyboard_menu, boards, false);
        addBoard(boards, BoardType.BOARD_MENU, menu);
        menu.findViewById(R.id.menu_layout).setOnClickListener(v -> {
            // The layout menu reads the current layout when it is built, so each opening builds it.
            View old = (View) ThemeListFragment.getBoard(BoardType.BOARD_LAYOUT);
            // Only a layout menu inside the current container is removed; one left from an earlier
            // build sits in another container.
            if (old != null && old.getParent() == boards) {
                boards.removeView(old);
            }
            View layoutMenu = inflater.inflate(R.layout.keyboard_menu_layout, boards, false);
            new MenuLayoutHolder(context, layoutMenu);
            addBoard(boards, BoardType.BOARD_LAYOUT, layoutMenu);
        });

        // The panel listens to the theme manager until the view is built again.
        if (themePanel != null) {
            ThemeManager.getInstance().removeListener(themePanel);
        }
        View themeMenu = inflater.inflate(R.layout.keyboard_menu_theme, boards, false);
        themePanel = new ThemePanel(context, themeMenu, this);
        themePanel.pageSource = "toolbar";
        themeMenu.findViewById(R.id.theme_manage).setOnClickListener(new h_2(new ThemeManageEntry(themePanel.pageSource), 4));
        addBoard(boards, BoardType.BOARD_THEME, themeMenu);

        FunContainerView fun = (FunContainerView) inflater.inflate(R.layout.keyboard_fun, boards, false);
        addBoard(boards, BoardType.BOARD_FUN, fun);
        fun.findViewById(R.id.fun_add).setOnClickListener(new FunTabClickListener(fun));
        fun.findViewById(R.id.fun_tab_emoji).setOnClickListener(v -> showFunPage(fun, FunModel.FunType.FUN_TYPE_EMOJI));
        fun.findViewById(R.id.fun_tab_emoticon).setOnClickListener(v -> showFunPage(fun, FunModel.FunType.FUN_TYPE_EMOTICON));
        fun.findViewById(R.id.fun_tab_text_art).setOnClickListener(v -> showFunPage(fun, FunModel.FunType.FUN_TYPE_TEXT_ART));
        fun.findViewById(R.id.fun_tab_sticker).setOnClickListener(v -> showRecentStickers(fun));
        // The entry handler gets EntryModel(1), then a new module opens into the emptied content
        // with an empty Intent. It is kept in zalleRioModule so the next page change or rebuild
        // can close it.
        fun.findViewById(R.id.fun_tab_zallerio).setOnClickListener(v -> {
            new FunEntryItemHandler().onItemClick(new EntryModel(1));
            ViewGroup content = fun.findViewById(R.id.fun_content);
            closeModule();
            content.removeAllViews();
            zalleRioModule = new BoardZalleRioModule();
            zalleRioModule.open(content, new Intent());
        });

        ClipboardPanel clipboard = new ClipboardPanel(context);
        addBoard(boards, BoardType.BOARD_CLIPBOARD, clipboard.view);

        // Each build starts on the key board, whichever board was shown before.
        ThemeListFragment.switchTo(BoardType.BOARD_INPUT);
        root.findViewById(R.id.toolbar_keys).setOnClickListener(v -> ThemeListFragment.switchTo(BoardType.BOARD_INPUT));
        root.findViewById(R.id.toolbar_menu).setOnClickListener(v -> ThemeListFragment.showBoard(BoardType.BOARD_MENU, null));
        root.findViewById(R.id.toolbar_theme).setOnClickListener(v -> ThemeListFragment.switchTo(BoardType.BOARD_THEME));
        root.findViewById(R.id.toolbar_fun).setOnClickListener(v -> {
            ThemeListFragment.switchTo(BoardType.BOARD_FUN);
            // Reopening the fun tab shows the page last chosen, which showFunPage stored in
            // fun.type.
            showFunPage(fun, fun.type);
        });
        root.findViewById(R.id.toolbar_clipboard).setOnClickListener(v -> {
            // The list is rebuilt from ClipboardPanel.clips at each opening, since texts recorded
            // while the board was hidden are not yet shown.
            clipboard.show();
            ThemeListFragment.switchTo(BoardType.BOARD_CLIPBOARD);
        });
        // The toolbar takes the current theme's colour, as the menus do.
        int[] toolbar = {R.id.toolbar_keys, R.id.toolbar_menu, R.id.toolbar_theme, R.id.toolbar_fun, R.id.toolbar_clipboard};
        for (int id : toolbar) {
            TextView button = root.findViewById(id);
            // The button's own text colour is the fallback when the theme gives no
            // "colorSuggested" colour.
            button.setTextColor(ThemeManager.getInstance().getColor("colorSuggested", button.getCurrentTextColor()));
        }
        return root;
    }

    private static void addBoard(ViewGroup boards, BoardType type, View board) {
        // The board is added to the container before ThemeListFragment attaches it under its type.
        boards.addView(board);
        ThemeListFragment.attach(boards, type, board);
    }

    /** Shows the fun tab's page of [type]; the emoji style is checked whenever the page changes. */
    private void showFunPage(FunContainerView fun, FunModel.FunType type) {
        // Stored so the toolbar's fun button can return to this page.
        fun.type = type;
        closeModule();
        ((ViewGroup) fun.findViewById(R.id.fun_content)).removeAllViews();
        // EmojiPackHandler runs for the page type, and its result is passed on the UI thread
        // through CallbackRouter with tag 0.
        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.UI(), new CallbackRouter(new EmojiPackHandler(type), 0));
    }

    /** The recent stickers, read in the background, fill the fun tab's sticker page. */
    private void showRecentStickers(FunContainerView fun) {
        ViewGroup content = fun.findViewById(R.id.fun_content);
        closeModule();
        content.removeAllViews();
        StickerPanel panel = new StickerPanel(content.getContext());
        content.addView(panel);
        // The recents are read on the IO thread, then handed to the new panel on the UI thread
        // through CallbackDispatcher with tag 0.
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), input -> RecentStickers.getInstance().getRecents())
                .submit(WorkMode.UI(), new CallbackDispatcher(panel, 0));
    }

    private void closeModule() {
        if (zalleRioModule != null) {
            zalleRioModule.close();
            zalleRioModule = null;
        }
    }

    /** The emoji style changed: the keyboard is built again with the fun tab shown. */
    @Override
    public void reload(boolean force) {
        // The refresh comes first because the new view starts on the key board; the switch
        // afterwards brings the fun tab back into view.
        layoutController.refresh();
        ThemeListFragment.switchTo(BoardType.BOARD_FUN);
    }

    /** Rebuilds the keyboard's view after its layout, theme or size has changed. */
    public static final class LayoutController {
        private final LatinIME service;

        LayoutController(LatinIME service) {
            this.service = service;
        }

        public void refresh() {
            // A full build: every board is inflated anew and a new theme panel replaces the old
            // one as theme listener.
            View inputView = service.onCreateInputView();
            // Only a non-null view replaces the current input view.
            if (inputView != null) {
                service.setInputView(inputView);
            }
        }
    }
}
