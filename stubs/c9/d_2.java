/* Stand-in for Firebase Remote Config, which no registry serves, under the shortened names that the app's app.cache.RemoteConfig uses (c9 = the public API, d9 = its internals). Defaults are what the app sets; fetched values are what a test sets with c9.d_2.setServerValues. */
package c9;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import d9.ConfigCache;
import d9.GetParameterHandler;
import d9.e_2;
import d9.h_2;

/** FirebaseRemoteConfig. */
public final class d_2 {
    private static d_2 instance;
    /** The "server" template: empty until a test sets values. */
    private static final Map<String, String> serverValues = new HashMap<>();

    public final Context a;
    public final Executor c = y7.m_2.INSTANCE;
    public final ConfigCache f = new ConfigCache();
    public final GetParameterHandler h;
    private final ConfigCache fetched = new ConfigCache();
    private final List<c> updateListeners = new ArrayList<>();
    private i_2 settings;

    private d_2(Context context) {
        a = context;
        h = new GetParameterHandler(c, new ConfigCache(), f);
    }

    /** getInstance() */
    public static synchronized d_2 b() {
        if (instance == null) instance = new d_2(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public void setConfigSettings(i_2 settings) {
        this.settings = settings;
    }

    /** activate(): the fetched values become the active ones; false when there is nothing new. */
    public Task<Boolean> a() {
        e_2 next = d9.g.a(fetched);
        e_2 current = d9.g.a(h.c);
        if (next == null || next == current) return Tasks.forResult(false);
        h.c.c(next);
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        synchronized (serverValues) {
            fetched.c(container(serverValues));
        }
        return a();
    }

    public h_2.a_2 addOnConfigUpdateListener(final c listener) {
        synchronized (updateListeners) {
            updateListeners.add(listener);
        }
        return new h_2.a_2() {
            @Override
            public void remove() {
                synchronized (updateListeners) {
                    updateListeners.remove(listener);
                }
            }
        };
    }

    /** Test hook of this stand-in: the server's values change; the fetched template follows, and update listeners get the changed keys. */
    public static void setServerValues(Map<String, String> values) {
        Set<String> changed = new HashSet<>();
        synchronized (serverValues) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (!entry.getValue().equals(serverValues.get(entry.getKey()))) changed.add(entry.getKey());
            }
            for (String key : serverValues.keySet()) {
                if (!values.containsKey(key)) changed.add(key);
            }
            serverValues.clear();
            serverValues.putAll(values);
        }
        d_2 config = instance;
        if (config == null || changed.isEmpty()) return;
        synchronized (serverValues) {
            config.fetched.c(container(serverValues));
        }
        List<c> listeners;
        synchronized (config.updateListeners) {
            listeners = new ArrayList<>(config.updateListeners);
        }
        for (c listener : listeners) listener.a(new a_2(changed));
    }

    private static e_2 container(Map<String, String> values) {
        return new e_2(new JSONObject(values), new java.util.Date(), new org.json.JSONArray(), new JSONObject(), 0L);
    }
}
