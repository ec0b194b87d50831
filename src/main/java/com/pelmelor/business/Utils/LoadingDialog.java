/*
 * Keeps one static ProgressDialog for the app: showLoadingDialog always dismisses the current one
 * before creating another, and cancelLoading dismisses and forgets it.
 */
package com.pelmelor.business.Utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One app-wide progress dialog: showing a new one closes the previous one.
 */
public class LoadingDialog {

    private static ProgressDialog progressDialog;

    public static void showLoadingDialog(Activity activity, String message) {
        cancelLoading();
        // The old dialog is closed even when no new one can be shown.
        if (activity == null || activity.isFinishing()) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Not cancelable, so only cancelLoading or a later showLoadingDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void cancelLoading() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
        // Cleared even when dismiss throws, so the next call starts fresh.
        progressDialog = null;
    }
}
