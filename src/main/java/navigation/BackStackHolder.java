package navigation;

/** A back stack whose pending step can be cancelled. */
public final class BackStackHolder {
    private BackStackHolder() {
    }

    public interface Callback {
        void onCancel();
    }
}
