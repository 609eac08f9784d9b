package boardtype;

/**
 * The boards the keyboard shows: the keys, the layout menu, the main menu, the theme list, the fun
 * tab and the clipboard.
 */
public enum BoardType {
    BOARD_INPUT, BOARD_LAYOUT, BOARD_MENU, BOARD_THEME, BOARD_FUN, BOARD_CLIPBOARD
}
