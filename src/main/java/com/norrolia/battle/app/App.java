/*
 * Holds process-wide state: onCreate stores the application context in a static field so code with
 * no Activity can read it through getAppContext, and starts AppInfo's tracking. getStorageManager
 * builds one shared qiniu UploadManager on its first call and picks its upload host from what
 * ApiClient.withBase returns for UPLOAD. getAppContext returns null if it is called before
 * onCreate has run.
 */
package com.norrolia.battle.app;

import android.app.Application;
import android.content.Context;

import com.norrolia.battle.net.ApiClient;
import com.norrolia.battle.util.AppInfo;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.IOException;

/**
 * The Application: keeps the app context for code that holds no Activity, and the qiniu
 * UploadManager that the feedback screen uploads its pictures with.
 */
public class App extends Application {

    private static Context appContext;
    private static UploadManager storageManager;
    /** A placeholder upload URL, of scheme and host only. */
    private static final String UPLOAD = "https://upload.example";

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // ActivityLauncher starts from the Activity that AppInfo tracks through these callbacks.
        AppInfo.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Built on first use. When ApiClient.withBase replaces the host of UPLOAD (the JVM property
     * api.base is set), uploads go to that host over http instead of qiniu's own upload hosts.
     */
    public static synchronized UploadManager getStorageManager() {
        // The class lock makes threads that call at the same time share one manager, so they do
        // not each build their own.
        if (storageManager == null) {
            String base;
            try {
                base = ApiClient.withBase(UPLOAD);
            } catch (IOException e) {
                // UPLOAD is a well-formed URL.
                throw new IllegalStateException(e);
            }
            if (base.equals(UPLOAD)) {
                storageManager = new UploadManager();
            } else {
                // Keeps everything after the first "://", so a port or any path stays part of the
                // zone host.
                String host = base.substring(base.indexOf("://") + 3);
                Configuration config = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host}))
                        .useHttps(false)
                        .build();
                storageManager = new UploadManager(config);
            }
        }
        return storageManager;
    }
}
