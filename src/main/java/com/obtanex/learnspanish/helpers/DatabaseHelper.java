/*
 * Reads content from a prebuilt SQLite file that ships in the assets, and writes only to its
 * favorites tables. The constructor copies the asset into the database path when no file is there,
 * before SQLiteOpenHelper opens anything. Every content query selects _id, spanish and
 * translation, and passes each row to read, which builds the entity through a constructor
 * reference.
 */
package com.obtanex.learnspanish.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtanex.learnspanish.entities.AppContent;
import com.obtanex.learnspanish.entities.Category;
import com.obtanex.learnspanish.entities.VAllAppContent;
import com.obtanex.learnspanish.entities.VAppContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the bundled content database, copied from the assets to the app's database path on first
 * use, and reads categories, sentences, words and favorites from it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "db_EnglishToSpanish.db";
    /**
     * Column order matters: read takes the id, the Spanish and the translation by indexes 0, 1 and
     * 2.
     */
    private static final String CONTENT = "SELECT _id, spanish, translation FROM tbl_content";

    private interface RowFactory<T> {
        T create(long id, String spanish, String translation);
    }

    public DatabaseHelper(Context context) {
        // Version 1, and onCreate and onUpgrade do nothing, so every table must already exist in
        // the copied file.
        super(context, DB_NAME, null, 1);
        File file = context.getDatabasePath(DB_NAME);
        // The copy happens only when the file is missing, so an existing file, including any
        // favorites already written into it, is kept.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Deletes the partly written file so that the next construction tries the copy
                // again instead of opening a truncated database.
                file.delete();
                throw new IllegalStateException("Cannot copy the database " + DB_NAME, e);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Category> getAllCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, name FROM tbl_categories ORDER BY _id", null);
        while (cursor.moveToNext()) {
            categories.add(new Category(cursor.getLong(0), cursor.getString(1)));
        }
        cursor.close();
        return categories;
    }

    public ArrayList<VAllAppContent> getAllVAllAppContent() {
        return read(VAllAppContent::new, CONTENT + " ORDER BY _id");
    }

    public ArrayList<VAppContent> getAllVWordsByCategoryId(long idCategory) {
        // is_word splits a category's content: 1 for words and 0 for sentences. The category id is
        // passed as a bound argument.
        return read(VAppContent::new, CONTENT + " WHERE category_id = ? AND is_word = 1 ORDER BY _id", String.valueOf(idCategory));
    }

    public ArrayList<VAppContent> getAllVSentencesByCategoryId(long idCategory) {
        return read(VAppContent::new, CONTENT + " WHERE category_id = ? AND is_word = 0 ORDER BY _id", String.valueOf(idCategory));
    }

    /** The content rows listed in a favorites table, tbl_favorites_words or tbl_favorites_sentences. */
    public ArrayList<AppContent> getAllFavoritesContent(String table) {
        // Rows come back in _id order, not in the order they were made favorites.
        return read(AppContent::new, CONTENT + " WHERE _id IN (SELECT content_id FROM " + table + ") ORDER BY _id");
    }

    /** Takes the content out of the favorites table when it is there, else adds it: true when added. */
    public boolean switchFavorite(String table, long contentId) {
        SQLiteDatabase db = getWritableDatabase();
        // A deleted count above zero means the id was already a favorite. For example, a second
        // long press on the same row deletes the entry the first one added and returns false.
        if (db.delete(table, "content_id = ?", new String[]{String.valueOf(contentId)}) > 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("content_id", contentId);
        db.insert(table, null, values);
        return true;
    }

    private <T> ArrayList<T> read(RowFactory<T> factory, String sql, String... args) {
        ArrayList<T> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            rows.add(factory.create(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return rows;
    }
}
