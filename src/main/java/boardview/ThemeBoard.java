package boardview;

/** The board with the keys, which can shrink to one-handed width and back. */
public interface ThemeBoard {
    void enterOneHand();

    void exitOneHand();
}
