/*
 * Stand-in for the device's MediaStore provider (Robolectric has none): the "media" authority
 * on SQLite, holding the video rows that are inserted, as a device's media scanner would. The
 * host registers it; the app does not. See README.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (" + MediaStore.Video.Media._ID + " INTEGER PRIMARY KEY, "
                + MediaStore.Video.Media.DATA + " TEXT, " + MediaStore.Video.Media.DISPLAY_NAME + " TEXT, "
                + MediaStore.Video.Media.SIZE + " INTEGER, " + MediaStore.Video.Media.DATE_MODIFIED + " INTEGER, "
                + MediaStore.Video.Media.DURATION + " INTEGER, " + MediaStore.Video.Media.RESOLUTION + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("video", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("video", values, selection, selectionArgs);
    }
}
