package config;

import com.google.android.gms.tasks.Task;

/** Fetches the remote config; the task completes when the fetch does. */
public interface ConfigFetcher {
    Task fetch();
}
