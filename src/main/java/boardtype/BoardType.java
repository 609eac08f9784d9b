package boardtype;

/** The boards the keyboard shows: the keys, the layout menu and the main menu. */
public enum BoardType {
    BOARD_INPUT, BOARD_LAYOUT, BOARD_MENU
}
