/*
 * Binds the keyboard-layout menu, which offers four modes (normal, split, one-handed and
 * floating), and switches the keyboard between them. The constructor looks up the four entries and
 * tints their labels and icons with the theme's suggested color. It hides split where it is
 * unsupported and marks the current mode with a margined indicator view. onClick clears every
 * entry's activation and marks the tapped one. It turns off the settings that conflict with the
 * chosen mode, logs the choice and, unless a branch returns early, calls release(). release()
 * drops the layout references and hides the menu and layout boards.
 */
package menu.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import board.ThemeListFragment;

import theme.ThemeManager;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import boardtype.BoardType;
import boardview.ThemeBoard;
import banner.BannerUtils;
import holder.BaseHolder;
import switcher.ThemeSwitcher;
import util.AppUtils;
import settings.SettingService;
import service.ServiceLocator;
import service.ServiceType;
import keyboard.KeyboardConfig;

import java.util.Objects;

public final class MenuLayoutHolder extends BaseHolder implements View.OnClickListener {
    public Context context;
    public LatinIME inputMethod;

    public ViewGroup normalLayout;
    public ViewGroup splitLayout;
    public ViewGroup oneHandLayout;
    public ViewGroup floatLayout;

    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;

    public AppCompatImageView normalIcon;
    public AppCompatImageView splitIcon;
    public AppCompatImageView oneHandIcon;
    public AppCompatImageView floatIcon;

    /**
     * Read once when the holder is built. It hides the split entry and keeps split from being
     * chosen as the current mode in the constructor.
     */
    public boolean splitSupported;
    /**
     * Theme color "colorSuggested", or 0 when the theme has none. It is used as the label text
     * color and as the MULTIPLY filter for the icons.
     */
    public int accentColor;

    public MenuLayoutHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Taken from the static instance rather than passed in. It is only used as the context
        // argument of EventLogger.logEvent.
        this.inputMethod = LatinIME.instance;
        SettingsLinearLayout v = (SettingsLinearLayout) itemView;
        normalLayout = (ViewGroup) v.findViewById(R.id.normal);
        splitLayout = (ViewGroup) v.findViewById(R.id.split);
        oneHandLayout = (ViewGroup) v.findViewById(R.id.one_hand);
        floatLayout = (ViewGroup) v.findViewById(R.id.fl_float);

        normalText = (AppCompatTextView) v.findViewById(R.id.normal_text);
        splitText = (AppCompatTextView) v.findViewById(R.id.split_text);
        oneHandText = (AppCompatTextView) v.findViewById(R.id.one_hand_text);
        floatText = (AppCompatTextView) v.findViewById(R.id.float_text);

        normalIcon = (AppCompatImageView) v.findViewById(R.id.normal_img);
        splitIcon = (AppCompatImageView) v.findViewById(R.id.split_img);
        oneHandIcon = (AppCompatImageView) v.findViewById(R.id.one_hand_img);
        floatIcon = (AppCompatImageView) v.findViewById(R.id.float_img);

        normalLayout.setOnClickListener(this);
        splitLayout.setOnClickListener(this);
        oneHandLayout.setOnClickListener(this);
        floatLayout.setOnClickListener(this);

        splitSupported = ThemeListFragment.isSplitSupported();

        // This must be assigned before the applyIcon calls below, because applyIcon filters each
        // icon with this field.
        accentColor = ThemeManager.Holder.INSTANCE.getColor("colorSuggested", 0);
        normalText.setTextColor(accentColor);
        splitText.setTextColor(accentColor);
        oneHandText.setTextColor(accentColor);
        floatText.setTextColor(accentColor);
        applyIcon(normalIcon, R.drawable.menu_layout_normal);
        applyIcon(splitIcon, R.drawable.menu_layout_slip);
        applyIcon(oneHandIcon, R.drawable.menu_layout_one_hand);
        applyIcon(floatIcon, R.drawable.menu_layout_float);

        View activeView;
        SettingService settings = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // All four entries start deactivated so that only the mode chosen below ends up activated.
        normalLayout.setActivated(false);
        splitLayout.setActivated(false);
        oneHandLayout.setActivated(false);
        floatLayout.setActivated(false);
        if (!splitSupported) {
            // GONE rather than INVISIBLE, so the hidden split entry takes no space in the row.
            splitLayout.setVisibility(View.GONE);
        }
        final int margin;
        // The indicator margin is 35 dp on a large layout and 12 dp otherwise. It is applied to
        // all four sides of the active indicator.
        if (SettingService.isLargeLayout()) {
            margin = AppUtils.dp(context, 35.0F);
        } else {
            margin = AppUtils.dp(context, 12.0F);
        }
        // Precedence is one-handed, then split (only if supported), then floating, with normal as
        // the fallback. Exactly one indicator becomes visible.
        if (SettingService.isOneHandMode()) {
            oneHandLayout.setActivated(true);
            activeView = v.findViewById(R.id.one_hand_selected);
        } else if (splitSupported && settings.isSplitMode()) {
            splitLayout.setActivated(true);
            activeView = v.findViewById(R.id.split_selected);
        } else if (androidx.activity.KeyboardMode.isFloating()) {
            floatLayout.setActivated(true);
            activeView = v.findViewById(R.id.float_selected);
        } else {
            normalLayout.setActivated(true);
            activeView = v.findViewById(R.id.normal_selected);
        }
        // The cast requires the indicator's parent to give it margin layout params; otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activeView.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        activeView.setLayoutParams(lp);
        activeView.setVisibility(View.VISIBLE);
    }

    /**
     * Nulls the four entry layouts, so any later click on this holder falls into the null guard in
     * onClick and only releases again. Both the menu board and the layout board are hidden.
     */
    public final void release() {
        normalLayout = null;
        splitLayout = null;
        oneHandLayout = null;
        floatLayout = null;
        ThemeListFragment.hideBoard(BoardType.BOARD_MENU);
        ThemeListFragment.hideBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * A null image view is skipped, and when no drawable is returned the icon is left unchanged.
     * MULTIPLY scales each pixel by the accent color: white areas take the accent color and black
     * areas stay black.
     */
    public final void applyIcon(AppCompatImageView imageView, @DrawableRes int id) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        if (drawable != null) {
            drawable.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onClick(View v) {
        // The input board is the one shown and queried when entering or leaving one-handed mode.
        BoardType boardType = BoardType.BOARD_INPUT;
        // Without a context nothing is switched; the menu is just released.
        if (context == null) {
            release();
            return;
        }
        // After release() these fields are null, so a repeated click on a released holder only
        // hides the boards again.
        if (normalLayout == null || splitLayout == null || oneHandLayout == null || floatLayout == null) {
            release();
            return;
        }
        normalLayout.setActivated(false);
        splitLayout.setActivated(false);
        oneHandLayout.setActivated(false);
        floatLayout.setActivated(false);
        SettingService settings;
        // Read before any branch changes it, so every branch decides from the one-handed state at
        // the moment of the tap.
        boolean oneHandEnabled = SettingService.isOneHandMode();
        v.setActivated(true);
        settings = (SettingService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        switch (v.getId()) {
            case R.id.normal:
                EventLogger.logEvent(inputMethod, "keyboard_menu_layout", "normal", "item");
                Objects.requireNonNull(KeyboardConfig.getInstance());
                // While the float banner is active, choosing normal only turns floating off. It
                // returns without touching one-handed or split mode and without release(), so the
                // menu stays open.
                if (BannerUtils.isFloatActive()) {
                    KeyboardConfig.getInstance().setFloating(false);
                    return;
                }
                // The setting is cleared before the refresh and exitOneHand, so the rebuilt input
                // board is not one-handed.
                if (oneHandEnabled) {
                    SettingService.setOneHandMode(false);
                    LatinIME.instance.layoutController.refresh();
                    ThemeListFragment.showBoard(boardType, null);
                    ThemeBoard themeBoard = (ThemeBoard) ThemeListFragment.getBoard(boardType);
                    if (themeBoard != null) {
                        themeBoard.exitOneHand();
                    }
                }
                // Leaving split mode reloads the theme switcher and then relays out the board
                // host. The same pair follows every split change in this method.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    ThemeSwitcher.reload();
                    ThemeListFragment.getBoardHost().relayout();
                }
                break;
            case R.id.split:
                // Tapping split while already in split mode changes nothing and only releases the
                // menu. The event is logged only when the mode actually changes.
                if (!settings.isSplitMode()) {
                    if (androidx.activity.KeyboardMode.isFloating()) {
                        KeyboardConfig.getInstance().setFloating(false);
                    }
                    // As in the normal case, the setting is cleared before the refresh, so the
                    // rebuilt board is not one-handed.
                    if (oneHandEnabled) {
                        SettingService.setOneHandMode(false);
                        LatinIME.instance.layoutController.refresh();
                        ThemeListFragment.showBoard(boardType, null);
                        ThemeBoard themeBoard = (ThemeBoard) ThemeListFragment.getBoard(boardType);
                        if (themeBoard != null) {
                            themeBoard.exitOneHand();
                        }
                    }
                    settings.setSplitMode(true);
                    ThemeSwitcher.reload();
                    ThemeListFragment.getBoardHost().relayout();
                    EventLogger.logEvent(inputMethod, "keyboard_menu_layout", "split", "item");
                }
                break;
            case R.id.one_hand:
                // Tapping one-handed while it is already on returns at once, without logging or
                // release().
                if (oneHandEnabled) return;
                EventLogger.logEvent(inputMethod, "keyboard_menu_layout", "one_hand", "item");
                Objects.requireNonNull(KeyboardConfig.getInstance());
                // While the float banner is active, the one-handed setting is turned on before
                // floating is turned off. The method then returns with no refresh, no board call
                // and no release().
                if (BannerUtils.isFloatActive()) {
                    SettingService.setOneHandMode(true);
                    KeyboardConfig.getInstance().setFloating(false);
                    return;
                }
                // Split is turned off before one-handed mode is set, so the two modes are never
                // both on when the refresh runs.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    ThemeSwitcher.reload();
                }
                // The order is: set the setting, refresh the layout, show the input board, then
                // tell the board to enter one-handed mode.
                SettingService.setOneHandMode(true);
                LatinIME.instance.layoutController.refresh();
                ThemeListFragment.showBoard(boardType, null);
                ThemeBoard themeBoard = (ThemeBoard) ThemeListFragment.getBoard(boardType);
                if (themeBoard != null) {
                    themeBoard.enterOneHand();
                }
                break;
            case R.id.fl_float:
                // When the keyboard floats the click returns without release().
                if (androidx.activity.KeyboardMode.isFloating()) {
                    return;
                }
                // Split and one-handed mode are both cleared before floating is turned on. For
                // one-handed mode only the setting changes; no refresh or board call follows here.
                if (settings.isSplitMode()) {
                    settings.setSplitMode(false);
                    ThemeSwitcher.reload();
                }
                if (oneHandEnabled) {
                    SettingService.setOneHandMode(false);
                }
                KeyboardConfig.getInstance().setFloating(true);
                EventLogger.logEvent(inputMethod, "keyboard_menu_layout", "float", "item");
                break;
        }
        // Reached by each branch that does not return early. It hides the menu and layout boards
        // after the switch.
        release();
    }
}
