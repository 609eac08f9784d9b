package dialog;

/** The button of a {@link StyledDialog} that was clicked. */
public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
