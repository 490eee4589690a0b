/*
 * Serves image rows to the app from an in-memory SQLite table registered under the MediaStore
 * authority, so LocalImageHelper's queries land here. install() must run before photo(): it
 * replaces the static database with a fresh one, creates the table and registers the provider.
 * photo() writes a real JPEG file and adds a row pointing at it, so thumbnails and decodes find
 * actual pixels. Queries ignore the URI, so every MediaStore URI reaches the same table, and
 * writes through the resolver do nothing.
 */
package com.tallanor.fushi.ui.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** The phone's media store for tests: image rows in an in-memory table, queried as LocalImageHelper queries MediaStore. */
public class AlbumStore extends ContentProvider {
    /**
     * Static, so the helpers and the provider instance Robolectric creates all share one table.
     */
    private static SQLiteDatabase db;

    public static void install() {
        // Closing the old database and creating a new one makes each test start with an empty
        // table.
        if (db != null) db.close();
        db = SQLiteDatabase.create(null);
        db.execSQL("create table images(_id integer primary key, _data text, orientation integer, width integer, height integer, datetaken integer, bucket_id integer, bucket_display_name text, mime_type text)");
        Robolectric.setupContentProvider(AlbumStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a w x h JPEG into dir/name and adds its row; returns the path. */
    public static String photo(Context ctx, String dir, String name, int w, int h, long taken) throws Exception {
        File f = new File(ctx.getExternalFilesDir(null), "DCIM/" + dir + "/" + name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 120, 60));
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath()); v.put("orientation", 0); v.put("width", w); v.put("height", h);
        // bucket_id is dir.hashCode(), so an album folder can be matched by the string of that
        // hash, as the ID-flow test does.
        v.put("datetaken", taken); v.put("bucket_id", dir.hashCode()); v.put("bucket_display_name", dir); v.put("mime_type", "image/jpeg");
        db.insert("images", null, v);
        return f.getPath();
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String sort) {
        // Projection, selection, arguments and sort go straight to SQLite, so the caller's sort
        // string acts as the ORDER BY clause.
        return db.query("images", p, sel, args, null, null, sort);
    }
    @Override public String getType(Uri uri) { return null; }
    /**
     * Inserts through the resolver add nothing and return null; rows come only from photo().
     */
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
