/* Stand-in for Firebase Remote Config (a Google server, not to be had here). The values a fetch would bring
 * are published by a test's own call to publish(); with nothing published the fetch fails, as it does
 * offline, and getString keeps answering the defaults (""). */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Map<String, String> published;
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** What the server would hand out on the next fetch; null publishes nothing. */
    public synchronized void publish(Map<String, String> values) {
        published = values == null ? null : new HashMap<>(values);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are dropped; Firebase applies them.
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        if (published == null) {
            return Tasks.forException(new IOException("Remote Config server not reachable"));
        }
        boolean changed = !active.equals(published);
        active.clear();
        active.putAll(published);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
