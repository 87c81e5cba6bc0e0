// Stand-in for update_app's (com.vector.update_app) UpdateAppManager: asks the given HttpManager for the update
// JSON by POST, lets the UpdateCallback parse it, offers the update in a dialog and downloads the apk through the
// HttpManager, whose callbacks come on the main thread. No download service or notification is rebuilt.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final Map<String, String> params;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        params = builder.params;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                // Any answer other than exactly "Yes" shows nothing. update_app instead calls the
                // callback's hasNewApp, whose default shows its own update dialog, or noNewApp.
                if ("Yes".equals(bean.getUpdate())) {
                    showDialog(bean);
                }
            }

            @Override
            public void onError(String error) {
                // A failed check ends quietly, whereas update_app also passes the error to the
                // callback's noNewApp.
                callback.onAfter();
            }
        };
        httpManager.asyncPost(updateUrl, params, answer);
    }

    private void showDialog(final UpdateAppBean bean) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage("新版本大小：" + bean.getTargetSize() + "\n\n" + bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        httpManager.download(bean.getApkFileUrl(), targetPath(activity, bean),
                                fileName(bean), new HttpManager.FileCallback() {
                                    @Override
                                    public void onBefore() {
                                    }

                                    @Override
                                    public void onProgress(float progress, long total) {
                                    }

                                    @Override
                                    public void onResponse(File file) {
                                        // Only a toast is shown: the downloaded apk is not
                                        // installed, while update_app goes on to install it.
                                        Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    public static void download(Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        callback.onStart();
        bean.getHttpManager().download(bean.getApkFileUrl(), targetPath(context, bean), fileName(bean),
                new HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onResponse(File file) {
                        // The boolean that onFinish returns is ignored, and neither setMax nor
                        // onInstallAppAndAppOnForeground is ever called. update_app installs the
                        // apk when onFinish returns true.
                        callback.onFinish(file);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
    }

    private static String targetPath(Context context, UpdateAppBean bean) {
        String path = bean.getTargetPath();
        return path == null || path.isEmpty() ? context.getCacheDir().getAbsolutePath() : path;
    }

    private static String fileName(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private Map<String, String> params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        // The app always asks for POST, the only method made here.
        public Builder setPost(boolean post) {
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        // The dialog closes when 更新 is pressed, so it is already hidden while downloading.
        public Builder hideDialogOnDownloading() {
            return this;
        }

        // No download notification is shown here.
        public Builder dismissNotificationProgress() {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
