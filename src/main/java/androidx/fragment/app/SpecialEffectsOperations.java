package androidx.fragment.app;

/**
 * Reaches fragment 1.3.6's package-private SpecialEffectsController.Operation for the app's merged
 * cancel listener: a cancelled operation signal cancels its operation, as the library's own
 * listener does.
 */
public final class SpecialEffectsOperations {
    private SpecialEffectsOperations() {
    }

    public static void cancel(Object operation) {
        ((SpecialEffectsController.Operation) operation).cancel();
    }
}
