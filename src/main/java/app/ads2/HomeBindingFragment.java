package app.ads2;

/** A home page that holds a binding: told about binding events and asked to refresh it. */
public interface HomeBindingFragment {
    void onBindingEvent(BindingEvent event);

    void update();

    static void onBindingEvent(HomeBindingFragment fragment, BindingEvent event) {
        fragment.onBindingEvent(event);
    }

    /** Refreshes a home page's binding from a posted runnable. */
    final class Helper {
        private Helper() {
        }

        public static void update(HomeBindingFragment fragment) {
            fragment.update();
        }
    }
}
