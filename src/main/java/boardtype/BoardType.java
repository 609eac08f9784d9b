package boardtype;

/** The boards the keyboard shows: the keys, the layout menu, the main menu and the theme list. */
public enum BoardType {
    BOARD_INPUT, BOARD_LAYOUT, BOARD_MENU, BOARD_THEME
}
