/*
 * Shows the live frames of a caller-supplied camera on this SurfaceView, driven by surface
 * callbacks: preview starts on creation, restarts on each size or format change and stops on
 * destruction. The camera is never opened or released here; the caller owns that.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selbetix.ubercms_bc_sdk.utils.Utils;

/**
 * A live camera preview for note photos: shows the frames of the given camera while its surface
 * exists.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewCamNew extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;

    public CameraPreviewCamNew(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Registers this view for the surface callbacks; without it none of the three methods
        // below would run and no preview would show.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Utils.logE(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before the display is set again, then restarted with the new
            // surface.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Utils.logE(e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Failures are only logged, so teardown continues.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            Utils.logE(e);
        }
    }
}
