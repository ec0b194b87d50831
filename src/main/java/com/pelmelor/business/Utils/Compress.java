package com.pelmelor.business.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks photos before upload: at most MAX_SIDE pixels on the longer side, JPEG quality
 * QUALITY.
 */
public class Compress {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private final String directory;

    /**
     * Keeps the screen and its working directory; compressImage does not need them.
     */
    public Compress(Context context, String directory) {
        this.context = context;
        this.directory = directory;
    }

    /**
     * Writes a smaller copy next to the image ("name_compressed.jpg") and returns its path, or ""
     * when the image cannot be read or written.
     */
    public static String compressImage(String imagePath) {
        try {
            File source = new File(imagePath);
            if (!source.isFile()) return "";
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return "";
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) return "";
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            File target = new File(source.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) return "";
            } finally {
                bitmap.recycle();
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
            return "";
        }
    }
}
