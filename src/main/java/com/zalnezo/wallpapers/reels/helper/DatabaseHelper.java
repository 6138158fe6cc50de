/*
 * Stores favourite wallpapers in one SQLite table. addWallpaper inserts a row of ten text fields,
 * readAllData returns every row as a cursor, and deleteOneRowbyName removes rows by image_id.
 * SQLiteOpenHelper opens the database on demand, calling onCreate on first use and onUpgrade when
 * DATABASE_VERSION rises.
 */
package com.zalnezo.wallpapers.reels.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite wallpapers (WALLS.db). readAllData's columns, in order: id, image_id, image_name,
 * image_url, thumb_url, resolution, size, mime, category_id, category_name, views.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "WALLS.db";
    /**
     * Raising this number makes onUpgrade drop the table, so every stored favourite is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "favourites";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but the auto-numbered id is TEXT, so views and category_id come back as
        // strings.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, image_id TEXT,"
                + " image_name TEXT, image_url TEXT, thumb_url TEXT, resolution TEXT, size TEXT, mime TEXT,"
                + " category_id TEXT, category_name TEXT, views TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addWallpaper(String image_id, String image_name, String image_url, String thumb_url, String resolution,
                             String size, String mime, String category_id, String category_name, String views) {
        ContentValues cv = new ContentValues();
        cv.put("image_id", image_id);
        cv.put("image_name", image_name);
        cv.put("image_url", image_url);
        cv.put("thumb_url", thumb_url);
        cv.put("resolution", resolution);
        cv.put("size", size);
        cv.put("mime", mime);
        cv.put("category_id", category_id);
        cv.put("category_name", category_name);
        cv.put("views", views);
        // The insert adds a new row even when image_id is already stored, so a second call gives
        // two rows for one wallpaper.
        getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    public Cursor readAllData() {
        // Rows come oldest first by the auto-increment id. The caller owns the returned cursor and
        // must close it, as FavouritesTest.rows does with try-with-resources.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY id", null);
    }

    public void deleteOneRowbyName(String image_id) {
        // Every row with this image_id is removed, duplicates included; an id that is not stored
        // deletes nothing.
        getWritableDatabase().delete(TABLE_NAME, "image_id=?", new String[]{image_id});
    }
}
