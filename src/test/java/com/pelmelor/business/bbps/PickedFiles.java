/*
 * Plays the documents app behind the file picker as a content provider. uriFor registers it under
 * AUTHORITY and builds a Uri whose path is the file's absolute path; query and openFile map that
 * path straight back to the file. query returns one row of path, display name and size, and
 * openFile opens the file read only. insert, delete and update change nothing.
 */
package com.pelmelor.business.bbps;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The documents app's side of the file picker: serves the files a test wrote under
 * content://{@value #AUTHORITY}/<absolute path>, with the columns the app queries.
 */
public class PickedFiles extends ContentProvider {

    static final String AUTHORITY = "com.pelmelor.business.test.files";

    /** Registers the provider and returns the content Uri the picker hands back for the file. */
    static Uri uriFor(File file) {
        // Registration runs on each call, so a test needs no separate setup step before picking.
        Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getAbsolutePath()).build();
    }

    private static File file(Uri uri) {
        return new File(uri.getPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File f = file(uri);
        // The data path, the display name and the size are the columns this provider can answer
        // with.
        String[] columns = {MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor c = new MatrixCursor(columns);
        c.addRow(new Object[]{f.getAbsolutePath(), f.getName(), f.length()});
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A file that does not exist makes ParcelFileDescriptor.open throw FileNotFoundException.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The spreadsheet type is returned for every Uri, csv included, so the csv refusal in
        // OfflineBillTest cannot come from this type.
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
