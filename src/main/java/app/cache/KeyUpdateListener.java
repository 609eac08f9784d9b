/*
 * After a Google Play services task finishes successfully, evicts the given keys from the shared
 * RemoteConfig cache and then notifies every registered RemoteConfig callback, so later reads of
 * those keys miss the cache; a failed task changes nothing.
 */
package app.cache;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class KeyUpdateListener implements OnCompleteListener {
    public final Set keys;

    public KeyUpdateListener(Set set) {
        this.keys = set;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Set set = this.keys;
        Intrinsics.checkNotNullParameter(set, "$updateKeys");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // The eviction loop is skipped when the cache is empty, since there is nothing to
            // remove.
            if (!RemoteConfig.cache.isEmpty()) {
                for (String str : (Set<String>) set) {
                    RemoteConfig.cache.remove(str);
                }
            }
            // Callbacks run only after eviction, so onUpdate sees the cache already cleared of
            // these keys.
            ArrayList<RemoteConfig.RemoteConfigCallback> remoteConfigCallbackList = RemoteConfig.listeners;
            if (!remoteConfigCallbackList.isEmpty()) {
                // Iterate over a copy so callbacks may modify the listener list
                for (RemoteConfig.RemoteConfigCallback remoteConfigCallback : CollectionsKt.toList(remoteConfigCallbackList)) {
                    remoteConfigCallback.onUpdate();
                }
            }
        }
    }
}
