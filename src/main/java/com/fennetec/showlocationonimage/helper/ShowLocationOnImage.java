/*
 * Stamps a camera or gallery photo with text lines for address, coordinates, date, app name and
 * author, optionally with an app icon, and saves the result as a JPEG. The caller first sets the
 * show and write options. It then starts a capture with captureImageFromCamera,
 * pickImageFromGallery or showImageSourceDialog, which store the listener, request code and source
 * in fields. The launcher's result must then be passed to handleActivityResult, which reads those
 * fields. Decoding, location lookup, stamping and writing run on a shared background thread, and
 * results and errors are posted to the listener through a main-thread Handler.
 */
package com.fennetec.showlocationonimage.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.fennetec.showlocationonimage.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes a photo (camera or gallery) and stamps it with the place and time: the address, latitude
 * and longitude of the last known location, the date, and optionally the app name, app icon and
 * author. The stamped JPEG is written to the app's pictures folder and its path goes to the
 * ImageResultListener on the main thread. The caller owns the ActivityResultLauncher and passes
 * its result to handleActivityResult.
 */
public class ShowLocationOnImage {

    /**
     * Decode limit: the image is subsampled by powers of two while halving would still leave the
     * longer side at least this many pixels, so the decoded longer side stays below about twice
     * this value.
     */
    private static final int MAX_SIDE = 2048;
    /**
     * Appended to the package name to form the FileProvider authority; if no provider with that
     * authority is declared, getUriForFile throws and the capture is reported through fail.
     */
    private static final String FILE_PROVIDER_SUFFIX = ".Utils.GenericFileProvider";

    /**
     * Stamp options are read by writeGeoTag and stamp on the background thread, so a change made
     * between a capture and its result already affects that result.
     */
    private boolean latLong = true;
    private boolean locationAddress = true;
    private boolean date = true;
    private boolean appName = false;
    private String appNameText = "";
    private boolean appIcon = false;
    private int appIconRes = 0;
    private boolean dataToBottom = true;
    private boolean author = false;
    private String authorName = "";
    private boolean belowImage = false;
    private boolean compress = false;
    /**
     * Size limit used by jpeg only while compress is true; 2.0 becomes 2,097,152 bytes.
     */
    private double maxFileSizeMb = 2.0;

    /**
     * The capture in progress: who gets the result, with which code, and the camera's output
     * file (null for a gallery pick).
     */
    private ImageResultListener listener;
    private int requestCode;
    private File cameraFile;
    /**
     * Decides whether handleActivityResult reads the image from cameraFile or from the result
     * Intent's data.
     */
    private boolean fromCamera;

    /**
     * Static and single-threaded: stamping jobs from every instance run one at a time, in the
     * order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so listener callbacks arrive on the UI thread even though the work
     * runs on executor.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void showLatLong(boolean show) {
        latLong = show;
    }

    public void showLocationAddress(boolean show) {
        locationAddress = show;
    }

    public void showDate(boolean show) {
        date = show;
    }

    public void showAppName(boolean show, String name) {
        appName = show;
        appNameText = name == null ? "" : name;
    }

    public void showAppIcon(boolean show, int drawableRes) {
        appIcon = show;
        appIconRes = drawableRes;
    }

    /**
     * true puts the text at the bottom of the photo, false at the top.
     */
    public void showDataToBottom(boolean bottom) {
        dataToBottom = bottom;
    }

    public void setAuthorName(String name) {
        authorName = name == null ? "" : name;
    }

    public void showAuthor(boolean show) {
        author = show;
    }

    /**
     * true adds a band for the text outside the photo; false draws it over the photo.
     */
    public void writeBelowImage(boolean below) {
        belowImage = below;
    }

    /**
     * Lowers the JPEG quality until the file is at most maxSizeMb megabytes.
     */
    public void compressFileSize(boolean enabled, double maxSizeMb) {
        compress = enabled;
        maxFileSizeMb = maxSizeMb;
    }

    /**
     * Creates an empty temp JPEG in the pictures folder for the camera app to fill and launches
     * the capture with that file's content URI. createTempFile appends random digits, so two
     * captures in the same second still get distinct names.
     */
    public void captureImageFromCamera(Activity activity, ActivityResultLauncher<Intent> launcher, ImageResultListener resultListener, int code) {
        listener = resultListener;
        requestCode = code;
        fromCamera = true;
        try {
            cameraFile = File.createTempFile("IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_", ".jpg", pictureDir(activity));
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER_SUFFIX, cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Without these grants the camera app could not write the photo into the provider's
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            launcher.launch(intent);
        } catch (Exception e) {
            // Failures in file creation, provider lookup or launch reach the listener as onError,
            // and no launcher result follows for this capture.
            fail(e.getMessage());
        }
    }

    public void pickImageFromGallery(ActivityResultLauncher<Intent> launcher, ImageResultListener resultListener, int code, Activity activity) {
        listener = resultListener;
        requestCode = code;
        fromCamera = false;
        cameraFile = null;
        try {
            launcher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }

    /**
     * Lets the user choose between the camera and the gallery.
     */
    public void showImageSourceDialog(Activity activity, ActivityResultLauncher<Intent> launcher, ImageResultListener resultListener, int code) {
        CharSequence[] items = {activity.getString(R.string.pick_image_camera), activity.getString(R.string.pick_image_gallery)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pick_image_chooser_title)
                .setItems(items, (dialog, which) -> {
                    // Index 0 is the camera entry of items; any other index opens the gallery.
                    if (which == 0) {
                        captureImageFromCamera(activity, launcher, resultListener, code);
                    } else {
                        pickImageFromGallery(launcher, resultListener, code, activity);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Result of the launcher: stamps the photo on a background thread and reports the file to the
     * listener. A cancelled or empty result is reported as an error.
     */
    public void handleActivityResult(FragmentActivity activity, int resultCode, Intent data) {
        // No capture was started through this instance, so there is no one to report to.
        if (listener == null) return;
        if (resultCode != Activity.RESULT_OK) {
            fail("No image was selected");
            return;
        }
        // A camera result carries no data, so the photo is read back from cameraFile; a gallery
        // pick returns its content URI in the Intent.
        final Uri source = fromCamera ? (cameraFile == null ? null : Uri.fromFile(cameraFile)) : (data == null ? null : data.getData());
        if (source == null) {
            fail("No image was captured");
            return;
        }
        final Context context = activity.getApplicationContext();
        // Passed as writeGeoTag's fromCamera, so EXIF rotation is applied to gallery picks as well
        // as to camera photos.
        final boolean rotate = true;
        // Copied before the hand-off so that a later capture, which replaces listener and
        // requestCode, cannot redirect this result.
        final ImageResultListener target = listener;
        final int code = requestCode;
        executor.execute(() -> {
            try {
                Location location = lastKnownLocation(context);
                // Without a fix both coordinates are 0, which writeGeoTag treats as no location,
                // so the address and coordinate lines are left out.
                double latitude = location == null ? 0 : location.getLatitude();
                double longitude = location == null ? 0 : location.getLongitude();
                File file = writeGeoTag(context, source, rotate, latitude, longitude);
                mainHandler.post(() -> target.onImageProcessed(file.getAbsolutePath(), code));
            } catch (Exception e) {
                // Some exceptions carry no message; toString then still gives the exception class.
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                mainHandler.post(() -> target.onError(message, code));
            }
        });
    }

    private void fail(String message) {
        if (listener != null) {
            final ImageResultListener target = listener;
            final int code = requestCode;
            // Posted even when already on the main thread, so onError arrives asynchronously; a
            // null message is replaced by a generic text.
            mainHandler.post(() -> target.onError(message == null ? "Image capture failed" : message, code));
        }
    }

    /**
     * Writes the stamped copy of the image at source as a new JPEG in the app's pictures folder.
     * With fromCamera the EXIF orientation is applied first. A latitude and longitude of 0 count
     * as no location: the coordinates and address lines are left out.
     */
    public File writeGeoTag(Context context, Uri source, boolean fromCamera, double latitude, double longitude) throws IOException {
        Bitmap photo = decode(context, source);
        // Rotation opens the source once more to read its EXIF, after the two opens in decode.
        if (fromCamera) photo = rotateFromExif(context, source, photo);
        List<String> lines = new ArrayList<>();
        // Exactly 0,0 counts as missing, so a real fix at that point would also lose its location
        // lines.
        boolean haveLocation = latitude != 0 || longitude != 0;
        // Lines are collected in drawing order from top to bottom: app name, address, coordinates,
        // date, author. Empty app or author names add nothing.
        if (appName && !appNameText.isEmpty()) lines.add(appNameText);
        if (locationAddress && haveLocation) {
            // The geocoder lookup may block on the network; handleActivityResult calls this method
            // on the executor thread.
            String address = addressOf(context, latitude, longitude);
            if (address != null && !address.isEmpty()) lines.add(address);
        }
        if (latLong && haveLocation) {
            lines.add(String.format(Locale.US, "Lat: %.6f  Long: %.6f", latitude, longitude));
        }
        // Time of stamping, not of capture, as day/month/year with 12-hour time and AM/PM.
        if (date) lines.add(new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date()));
        if (author && !authorName.isEmpty()) lines.add(authorName);
        Bitmap stamped = stamp(context, photo, lines);
        // stamp returns photo itself when there are no lines; the bitmap is then recycled only
        // once, by the finally below.
        if (stamped != photo) photo.recycle();
        // Milliseconds in the name keep stamps made within the same second apart.
        File out = new File(pictureDir(context), "GEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(jpeg(stamped));
        } finally {
            // Recycled even when writing fails, so the bitmap's memory is freed before the
            // IOException reaches the caller.
            stamped.recycle();
        }
        return out;
    }

    /**
     * Sizes text from the photo's shorter side. Example: a 2048x1536 photo gives textSize 1536/28
     * ≈ 54.9, lineHeight ≈ 71.3 and padding ≈ 27.4, so three lines make a band of round(213.9 +
     * 54.9) = 269 pixels. A shorter side under 448 pixels gets the 16-pixel minimum.
     */
    private Bitmap stamp(Context context, Bitmap photo, List<String> lines) {
        if (lines.isEmpty()) return photo;
        int width = photo.getWidth();
        int height = photo.getHeight();
        float textSize = Math.max(16f, Math.min(width, height) / 28f);
        float lineHeight = textSize * 1.3f;
        float padding = textSize / 2f;
        int band = Math.round(lines.size() * lineHeight + 2 * padding);
        // belowImage adds the band as extra rows; otherwise the band overlays the photo and the
        // output keeps the photo's size.
        int outHeight = belowImage ? height + band : height;
        Bitmap out = Bitmap.createBitmap(width, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The black fill shows only in an added band; the photo covers the rest.
        canvas.drawColor(Color.BLACK);
        // The photo moves down by one band only when the band is added above it, that is,
        // belowImage with the text at the top.
        int photoTop = belowImage && !dataToBottom ? band : 0;
        canvas.drawBitmap(photo, 0, photoTop, null);
        int bandTop = dataToBottom ? outHeight - band : 0;
        Paint bandPaint = new Paint();
        // Alpha 140 of 255 darkens the photo under overlaid text while leaving it visible; an
        // added band is solid black.
        bandPaint.setColor(belowImage ? Color.BLACK : Color.argb(140, 0, 0, 0));
        canvas.drawRect(0, bandTop, width, bandTop + band, bandPaint);
        float textLeft = padding;
        // The icon is a square of the band's inner height at the left, and the text starts one
        // padding after it; if the drawable cannot be loaded, the text keeps its original left
        // position.
        if (appIcon && appIconRes != 0) {
            try {
                Drawable icon = ContextCompat.getDrawable(context, appIconRes);
                if (icon != null) {
                    int size = Math.round(band - 2 * padding);
                    int top = Math.round(bandTop + padding);
                    icon.setBounds(Math.round(padding), top, Math.round(padding) + size, top + size);
                    icon.draw(canvas);
                    textLeft = 2 * padding + size;
                }
            } catch (Exception ignored) {
                // a missing icon leaves the text where it is
            }
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        // The first baseline lies one textSize below the band's top padding, and each later line
        // is lineHeight lower; lines are drawn without wrapping.
        float baseline = bandTop + padding + textSize;
        for (String line : lines) {
            canvas.drawText(line, textLeft, baseline, textPaint);
            baseline += lineHeight;
        }
        return out;
    }

    /**
     * Encodes at quality 90. Only when compress is on and the output exceeds the limit does it
     * re-encode at 80, 70 and so on down to 20, then returns that last output whatever its size.
     * Example: with a 2.0 limit, a 3 MB first encode is redone until one is at most 2,097,152
     * bytes.
     */
    private byte[] jpeg(Bitmap bitmap) {
        int quality = 90;
        long limit = (long) (maxFileSizeMb * 1024 * 1024);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compress && bytes.size() > limit && quality > 20) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        return bytes.toByteArray();
    }

    /**
     * Opens the source twice because a stream can be read only once: the first pass reads only the
     * size, the second decodes with inSampleSize. Example: 8000 pixels wide gives 8000/2 = 4000 ≥
     * 2048, so sample becomes 2; 8000/4 = 2000 stops the loop and about 4000 pixels are decoded.
     * An unreadable image leaves the bounds at -1, so sample stays 1 and the null decode ends in
     * IOException.
     */
    private static Bitmap decode(Context context, Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(context, source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Image could not be read");
        return bitmap;
    }

    /**
     * openInputStream serves both the file URI of a camera capture and the content URI of a
     * gallery pick.
     */
    private static InputStream open(Context context, Uri source) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) throw new IOException("Image could not be opened");
        return in;
    }

    /**
     * Handles only the three pure rotations; mirrored orientations and a missing tag leave the
     * bitmap as decoded. A 90 or 270 degree matrix swaps width and height.
     */
    private static Bitmap rotateFromExif(Context context, Uri source, Bitmap bitmap) {
        int degrees = 0;
        try (InputStream in = open(context, source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (Exception ignored) {
            // no EXIF data: keep the photo as decoded
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same bitmap, and only a new one allows the old one to be
        // recycled.
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    /**
     * Returns the first address line of the first match in the device language. It returns null
     * when there is no geocoder, no match or an exception, and the caller then adds no address
     * line.
     */
    private static String addressOf(Context context, double latitude, double longitude) {
        try {
            if (!Geocoder.isPresent()) return null;
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) return addresses.get(0).getAddressLine(0);
        } catch (Exception ignored) {
            // no address: the line is left out
        }
        return null;
    }

    /**
     * Newest last known fix of the GPS and network providers, or null without permission or fix.
     */
    private static Location lastKnownLocation(Context context) {
        // Either fine or coarse permission is enough; with neither, the photo is stamped without
        // location.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        try {
            // GPS is read first and network second, and the newer fix by getTime wins; an
            // exception ends the search with whatever was found so far.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException | IllegalArgumentException ignored) {
            // a missing provider counts as no fix
        }
        return best;
    }

    private static File pictureDir(Context context) {
        // This is the app-specific external pictures folder; when external storage is unavailable,
        // the cache directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
