/*
 * Answers content-resolver calls for the media authority inside Robolectric, so image inserts,
 * writes, shares and deletes made by the app have somewhere to go. install registers one instance
 * and returns it, so a test can set refuse before the app inserts anything. Each insert makes an
 * empty temporary file and an item URI for it, openFile then opens that file, and delete forgets
 * it. Update always reports one row and query returns no cursor, so stored metadata is never kept.
 */
package com.zalnezo.wallpapers.reels;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's media store for the tests: keeps each inserted image in a file, as Android's does.
 * Robolectric has none, and MediaStore.Images.Media.insertImage then fails.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Item URI to its backing file; this holds everything the provider stores.
     */
    final Map<Uri, File> files = new HashMap<>();
    /** When set, inserts fail, as on a device that refuses the app its storage. */
    boolean refuse;

    static MediaStoreProvider install() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (refuse) {
            // A null item URI is what the app sees when the store refuses an insert;
            // SavedItemActionsTest expects "Failed to save image" then.
            return null;
        }
        try {
            Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
            // The file starts empty; the caller fills it through openFile with the URI returned
            // here.
            files.put(item, File.createTempFile("media", ".jpg"));
            return item;
        } catch (IOException e) {
            // insert cannot throw a checked exception, so a failed temp file surfaces as an
            // unchecked one.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string such as "w" or "rw" is turned into the descriptor's flags for the stored
        // file.
        return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Claims one row changed without storing the values, which is enough for callers that only
        // check the count.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 when the item existed and was removed, 0 for an unknown URI.
        return files.remove(uri) == null ? 0 : 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every item reports JPEG, matching the ".jpg" temp files.
        return "image/jpeg";
    }
}
