package com.fennetec.showlocationonimage.helper;

/**
 * Result of ShowLocationOnImage, delivered on the main thread with the request code the caller
 * gave.
 */
public interface ImageResultListener {

    /**
     * imagePath is the absolute path of the stamped JPEG file.
     */
    void onImageProcessed(String imagePath, int requestCode);

    void onError(String message, int requestCode);
}
