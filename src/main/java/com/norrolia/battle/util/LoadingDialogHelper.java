/*
 * Keeps one app-wide ProgressDialog in a static field. showProgress reuses it for the same
 * Activity, updating message, cancelability and cancel listener. When a different Activity asks,
 * it cancels the old dialog and creates a new one. dismissProgress cancels the dialog and clears
 * the field; the one-argument form does so only for the owning Activity. Calls with a null or
 * finishing Activity do nothing.
 */
package com.norrolia.battle.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Description:加载对话框帮助类
 */

public class LoadingDialogHelper {

    private static final String TAG = "d";

    private static ProgressDialog progressDialog;

    /**
     * Throwing also blocks creation through reflection.
     */
    private LoadingDialogHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void dismissProgress() {
        // Uses cancel, so any cancel listener also runs on programmatic dismissal. A dialog that
        // is not showing is kept in the field.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * 显示 加载对话框
     */
    public static void showProgress(Activity activity) {
        showProgress(activity, "加载中", false, null);
    }

    public static void showProgress(Activity activity, String info, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (activity != null && (!activity.isFinishing())) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(info);
                progressDialog.setOwnerActivity(activity);
                progressDialog.setOnCancelListener(cancelListener);
                progressDialog.setCancelable(cancelable);
            } else {
                // Compares against the owner recorded with setOwnerActivity when the dialog was
                // created.
                if (activity.equals(progressDialog.getOwnerActivity())) {
                    progressDialog.setMessage(info);
                    progressDialog.setCancelable(cancelable);
                } else {
                    // 跨Activity切换,更换中的Activity
                    dismissProgress();
                    // If the old dialog was not showing, dismissProgress leaves it alone and it is
                    // simply replaced here.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(info);
                    progressDialog.setCancelable(cancelable);
                    progressDialog.setOwnerActivity(activity);
                }
                progressDialog.setOnCancelListener(cancelListener);
            }
            // Avoids showing an already visible dialog again.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }//end if
        }//end if
    }

    public static void dismissProgress(Activity activity) {
        // Reference comparison: a call from any other Activity leaves the dialog up.
        if (progressDialog != null && progressDialog.isShowing() && progressDialog.getOwnerActivity() == activity) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
