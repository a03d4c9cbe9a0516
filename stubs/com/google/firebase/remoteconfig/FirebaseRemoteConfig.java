/*
 * STAND-IN for Firebase Remote Config, which no registry here serves. Only the members the app
 * calls: getInstance, fetchAndActivate and getString. The values come from a local Java
 * properties file named by the system property "remote.config" (for example email_v1 and
 * base_url, the address of the wallpaper catalog). fetchAndActivate reads that file on a
 * background thread and activates what it holds; the returned Task is the real play-services one.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    /** The system property that names the values file. */
    public static final String CONFIG_FILE_PROPERTY = "remote.config";

    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the values file and makes its values the active ones. The task's result is true when
     * the active values changed; it fails when no file is named or the file can't be read.
     */
    public Task<Boolean> fetchAndActivate() {
        // Every call reads the properties file named by the system property in this stub, unlike
        // Firebase Remote Config, which fetches from its backend and can serve cached values while
        // the minimum fetch interval has not passed.
        return Tasks.call(executor, () -> {
            String path = System.getProperty(CONFIG_FILE_PROPERTY);
            if (path == null || path.isEmpty()) {
                throw new IOException("No remote config file: set the system property " + CONFIG_FILE_PROPERTY);
            }
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
            }
            Map<String, String> fetched = new HashMap<>();
            for (String name : properties.stringPropertyNames()) {
                fetched.put(name, properties.getProperty(name));
            }
            boolean changed = !fetched.equals(active);
            active = fetched;
            return changed;
        });
    }

    /**
     * The active value for the key, or "" when there is none.
     */
    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}
