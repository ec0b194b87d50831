/*
 * Base fragment that asks for Android runtime permissions and reports success through
 * onPermissionsGranted, which subclasses implement. A subclass calls requestAppPermissions. If
 * every permission is already granted, the callback runs at once; otherwise the system request is
 * made, behind a snackbar when a rationale is due. onRequestPermissionsResult calls back on a full
 * grant and, after a denial that followed a request, shows a dialog that points to the app's
 * settings page. The secondtym flag links these steps, and onStop dismisses that dialog.
 */
package com.pelmelor.business.fragments;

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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

import java.util.Objects;

public abstract class RuntimePermissionsFragment extends Fragment {

    /**
     * Maps each request code to the message resource passed with it.
     */
    private SparseIntArray mErrorString;

    /**
     * Set when a request goes out or is granted, and cleared once the settings dialog is shown, so
     * one denial shows the dialog only once.
     */
    private boolean secondtym = false;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorString = new SparseIntArray();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed on stop so the dialog does not stay on a stopped activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only if every
        // permission was granted. For example, three permissions with one denied sum to -1. An
        // empty result array fails the length check.
        int permissionCheck = 0;
        for (int permission : grantResults) {
            permissionCheck = permissionCheck + permission;
        }
        if ((grantResults.length > 0) && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            secondtym = true;
            // Always reports request code 0, whatever code was used.
            onPermissionsGranted(0);
        } else {
            try {
                if (secondtym) {
                    secondtym = false;

                    dialog = new Dialog(requireActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be cancelled by back or an outside touch, so its buttons
                    // are the only way out.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(R.layout.dialog_show1);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    final TextView txt_msg = dialog.findViewById(R.id.txt_msg);
                    final TextView txt_title = dialog.findViewById(R.id.txt_title);
                    final Button btn_ok = dialog.findViewById(R.id.btn_ok);
                    final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                    final ImageView img_icon = dialog.findViewById(R.id.img_icon);

                    // The enable button is hidden, leaving Settings as the one visible action.
                    btn_cancel.setVisibility(View.INVISIBLE);
                    btn_ok.setVisibility(View.VISIBLE);
                    btn_ok.setText(getResources().getString(R.string.settings));
                    // Dismisses the dialog, then opens this app's details page in a new task that
                    // is kept out of history and recents.
                    btn_ok.setOnClickListener(v -> {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        i.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        startActivity(i);
                    });
                    btn_cancel.setText(getResources().getString(R.string.enable));
                    btn_cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                        requestAppPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, R.string.runtime_permissions_txt, 1);
                    });

                    try {
                        Handler handler_logo = new Handler(Looper.getMainLooper());
                        // Loads the app icon with no disk or memory caching, falling back to an
                        // error drawable if the load fails.
                        handler_logo.post(() -> {
                            Glide.with(requireActivity()).load(R.drawable.appicon).error(R.drawable.appicon).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_icon);
                        });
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

    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        mErrorString.put(requestCode, stringId);
        // Starts at 0 and adds each checkSelfPermission result, so any missing permission makes
        // the total non-zero.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(requireActivity(), permission);
            // A rationale is due if any one permission needs it.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            secondtym = true;
            if (shouldShowRequestPermissionRationale) {
                // The snackbar stays until dismissed, and the system request is made only when
                // GRANT is tapped.
                Snackbar.make(requireActivity().findViewById(android.R.id.content), stringId, Snackbar.LENGTH_INDEFINITE).setAction("GRANT", view -> {
                    requestPermissions(requestedPermissions, requestCode);
                }).show();
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {
            // Nothing needs asking, so the callback runs at once, again with code 0.
            onPermissionsGranted(0);
        }
    }
    public abstract void onPermissionsGranted(int requestCode);

}
