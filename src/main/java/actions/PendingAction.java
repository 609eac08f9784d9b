package actions;

/** Work that was put off and is run later from a posted runnable. */
public interface PendingAction {
    void execute();

    void perform();
}
