/*
 * Starts the camera app only on first creation. When the photo comes back, it saves the returned
 * thumbnail as a JPEG in the cache directory. It then finishes with either that file's Uri or a
 * cancelled result.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one note photo with the device camera app and returns it to the caller as a file Uri in
 * Intent.EXTRA_STREAM (RESULT_OK). Cancelling, or a device without a camera app, returns
 * RESULT_CANCELED.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Request code that onActivityResult uses to ignore results from any other request.
     */
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation such as a rotation the capture is already running, so starting it
        // again would open a second camera.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                Utils.showToast(this, "No camera available");
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap photo = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // With no output Uri requested, ACTION_IMAGE_CAPTURE returns only a small bitmap in
            // the "data" extra.
            photo = (Bitmap) data.getExtras().get("data");
        }
        // Covers a cancelled capture, missing extras and a missing bitmap alike.
        if (photo == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            // The timestamp makes each capture a new file, so an earlier photo is not overwritten.
            File file = new File(getCacheDir(), "note_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            // A file Uri that points into this app's own cache directory.
            result.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            // Any write failure is logged and reported as a cancellation, not as an error result.
            Utils.logE(e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
