/*
 * Base activity that subclasses extend to request runtime permissions and to get a callback once
 * all of them are held. A subclass calls requestAppPermissions. If every permission is already
 * granted, onPermissionsGranted runs at once; otherwise the system is asked, sometimes after a
 * Snackbar rationale. The answer arrives in onRequestPermissionsResult, which either reports
 * success or, on denial, shows a dialog that points to the app settings page. The secondtym flag,
 * shared by both paths, limits that dialog to one showing per request.
 */
package com.pelmelor.business.Utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.pelmelor.business.R;

import java.util.Objects;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /**
     * Maps each request code to the message resource passed with it; it is created in onCreate, so
     * requestAppPermissions must not run before onCreate.
     */
    private SparseIntArray mErrorString;
    /**
     * Set true whenever a request is sent or access is granted, and cleared when the denial dialog
     * is built, so one request yields at most one dialog.
     */
    private boolean secondtym = false;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mErrorString = new SparseIntArray();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed here so the dialog does not stay attached to a window the user has left.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted. For results {0, -1} the sum is -1 and the denial branch runs; an empty
        // array also sums to 0, hence the length check.
        int result = 0;
        for (int i : grantResults) {
            result += i;
        }
        if (grantResults.length > 0 && result == PackageManager.PERMISSION_GRANTED) {
            secondtym = true;
            // The request code is not forwarded; subclasses receive 0.
            onPermissionsGranted(0);
        } else {
            try {
                if (secondtym) {
                    secondtym = false;
                    dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(R.layout.dialog_show1);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView txt_msg = dialog.findViewById(R.id.txt_msg);
                    TextView txt_title = dialog.findViewById(R.id.txt_title);
                    Button btn_ok = dialog.findViewById(R.id.btn_ok);
                    Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

                    ImageView img_icon = dialog.findViewById(R.id.img_icon);
                    // The cancel button is hidden, leaving Settings as the only visible action,
                    // and the dialog cannot be dismissed by back or by outside touches.
                    btn_cancel.setVisibility(View.INVISIBLE);
                    btn_ok.setVisibility(View.VISIBLE);
                    btn_ok.setText(getResources().getString(R.string.settings));
                    btn_ok.setOnClickListener(v -> {
                        // Opens this app's system details page in a separate task kept out of
                        // history and recents, where the user can turn permissions on by hand.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        startActivity(intent);

                    });
                    btn_cancel.setText(getResources().getString(R.string.enable));
                    btn_cancel.setOnClickListener(v -> {
                        dialog.dismiss();

                        // Re-requests the network and location permissions with code 1, going
                        // through the same check as a first request.
                        requestAppPermissions(new String[]{
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.INTERNET
                                , Manifest.permission.ACCESS_COARSE_LOCATION
                                , Manifest.permission.ACCESS_FINE_LOCATION
                        }, R.string.runtime_permissions_txt, 1);
                    });
                    try {
                        // The icon is loaded through Glide on the main looper, with memory and
                        // disk caching turned off.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(() -> Glide.with(this).load(R.drawable.appicon).error(R.drawable.appicon)
                                .placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_icon));
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                    txt_title.setText(getResources().getString(R.string.runtime_permissions_txt));
                    txt_msg.setText(getResources().getString(R.string.compulsory_accept));

                    if (dialog != null) {
                        dialog.show();
                    }
                }
            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
            }
        }
    }

    public void requestAppPermissions(@NonNull final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        mErrorString.put(requestCode, stringId);

        // Same sum rule as the result handler: starting from 0, any permission not yet held makes
        // the total negative.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
            // True if the system advises explaining at least one of the permissions.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            secondtym = true;
            if (shouldShowRequestPermissionRationale) {
                // The indefinite Snackbar waits for the user to tap GRANT before the system prompt
                // is shown.
                Snackbar.make(findViewById(android.R.id.content), stringId,
                                Snackbar.LENGTH_INDEFINITE).setAction("GRANT",
                                view -> ActivityCompat.requestPermissions(RuntimePermissionsActivity.this,
                                        requestedPermissions, requestCode))
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
            }
        } else {
            // Everything is already held, so no prompt appears and the callback runs at once with
            // 0.
            onPermissionsGranted(0);
        }
    }

    /**
     * Implemented by subclasses to continue once permissions are held; both callers here pass 0.
     */
    public abstract void onPermissionsGranted(int requestCode);
}
