/*
 * A process-wide singleton that keeps the application context and a Handler on the main looper.
 * getInstance, get and instance return the same object, and getContext, getAppContext and context
 * read the same field.
 */
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Holds the application context, set once when the app starts. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public static AppContextHolder instance() {
        return INSTANCE;
    }

    /**
     * Stores the passed context's application context, not the context itself; before this call
     * every context getter returns null.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Handler mainHandler() {
        return mainHandler;
    }
}
