package com.pelmelor.business.Utils;

import android.app.Activity;
import android.net.Uri;

import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;

import java.io.File;

/**
 * Stamps one photo, synchronously, with the coordinates the caller gives, its address, the date
 * and the author, at the bottom of the photo. The drawing is ShowLocationOnImage's.
 */
public class GeoTagImage {

    private final Activity activity;
    private final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();
    private double latitude;
    private double longitude;
    private boolean fromCamera;
    private File file;

    public GeoTagImage(Activity activity) {
        this.activity = activity;
        showLocationOnImage.showLatLong(true);
        showLocationOnImage.showLocationAddress(true);
        showLocationOnImage.showDate(true);
        showLocationOnImage.showDataToBottom(true);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * true for a camera photo, whose EXIF orientation is then applied.
     */
    public void setImageType(boolean fromCamera) {
        this.fromCamera = fromCamera;
    }

    public void setAuthorName(String authorName) {
        showLocationOnImage.setAuthorName(authorName);
        showLocationOnImage.showAuthor(authorName != null && !authorName.isEmpty());
    }

    /**
     * Writes the stamped copy; getFile then returns it, or null when the photo could not be read
     * or written.
     */
    public void processCapturedImage(Uri imageUri) {
        file = null;
        try {
            file = showLocationOnImage.writeGeoTag(activity, imageUri, fromCamera, latitude, longitude);
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }

    public File getFile() {
        return file;
    }
}
