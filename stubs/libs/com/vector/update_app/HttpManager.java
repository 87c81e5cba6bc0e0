// Stand-in for update_app's (com.vector.update_app) HttpManager: the network layer the update check and the
// apk download go through; the app supplies its own implementation.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * There is no asyncGet, unlike update_app's HttpManager, so the update check here can only be made
 * by POST.
 */
public interface HttpManager extends Serializable {

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
