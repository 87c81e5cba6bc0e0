// Stand-in for update_app's (com.vector.update_app.service) DownloadService: only its DownloadCallback, through
// which UpdateAppManager.download reports on the apk download (the download itself goes through the bean's
// HttpManager, no service is started).
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
