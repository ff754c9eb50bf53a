/*
 * A SQLite store for push messages: database "push_details" at version 3 with one table, "push".
 * writeDb inserts rows with the "false" column set to "false". writeDeletedDb flips that column to
 * "true" for one row or for all rows, and readDb returns only rows still at "false".
 * dailyQuestionDb lists question and tip rows, keeps the first row per title and flags later
 * duplicates through writeDeletedDb.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zensatra.enterprise.mainPackage.PushItems;

import java.util.ArrayList;

public class DbOperations extends SQLiteOpenHelper {

    public DbOperations(Context context) {
        super(context, "push_details", null, 3);
    }

    /**
     * Duplicates are flagged through the passed helper while this method's cursor is still open.
     * The query does not filter on the deleted flag, so already-flagged rows are read again and
     * skipped only if their title was already seen.
     */
    public ArrayList<PushItems> dailyQuestionDb(DbOperations operations) {
        ArrayList<PushItems> moduleItems;
        SQLiteDatabase database = getReadableDatabase();
        String[] rows = {"question_type", "title", "question", "data", "date", "message_id"};
        Cursor cursor = null;
        try {
            // There is no orderBy, so which duplicate counts as "first" follows SQLite's row
            // order. If the query throws, cursor stays null and an empty list is returned.
            cursor = database.query("push", rows, "question_type = ? OR question_type = ?", new String[]{"question", "tip"}
                    , null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        moduleItems = new ArrayList<>();

        // Titles already added; later rows with the same title are marked deleted
        ArrayList<String> title = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {

                    // Example: rows titled "A", "B", "A" yield two items, and the message_id of
                    // the second "A" is passed to writeDeletedDb.
                    if (!title.contains(cursor.getString(1))) {
                        PushItems item = new PushItems();
                        item.setType(cursor.getString(0));
                        item.setTitle(cursor.getString(1));
                        item.setQuestion(cursor.getString(2));
                        // Newlines in data are stored on the item as "%n", so "a\nb" becomes
                        // "a%nb".
                        item.setData(cursor.getString(3).replace("\n", "%n"));
                        item.setDate(cursor.getString(4));
                        moduleItems.add(item);
                        title.add(cursor.getString(1));
                    } else operations.writeDeletedDb(cursor.getString(5));

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The cursor is closed before the database it reads from.
        if (database != null) {
            database.close();
        }

        return moduleItems;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The column literally named "false" is the deleted flag and holds the text "false" or
        // "true".
        String Ques = "CREATE TABLE push " + "(" +
                "message_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                 "title TEXT," +
                "question_type TEXT,"+
                "question TEXT," +
                "message_body TEXT," +
                "false TEXT," +
                "data TEXT,"+
                "date TEXT"+ ")";

        sqLiteDatabase.execSQL(Ques);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored message is lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS push");

        String Ques = "CREATE TABLE push " + "(" +
                "message_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                 "title TEXT," +
                "question_type TEXT,"+
                "question TEXT," +
                "message_body TEXT,"+
                "false TEXT," +
                "data TEXT,"+
                "date TEXT"+")";

        sqLiteDatabase.execSQL(Ques);
    }

    /**
     * The caller owns the returned cursor and must close it. It is null if the query threw, and
     * the database is left open.
     */
    public Cursor readDb() {
        SQLiteDatabase database = getReadableDatabase();
        String[] rows = {"question_type", "title", "question", "message_body", "message_id", "false", "data",  "date"};
        Cursor cursor=null;
        try {
            cursor = database.query("push", rows, "false = ?", new String[]{"false"}
                    , null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public void writeDeletedDb(String messageId) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("false", "true");

        // A null messageId flags every row in the table as deleted.
        if (messageId == null)
            database.update("push", values, null, null);
        else database.update("push", values, "message_id = ?", new String[]{messageId});
    }

    public void writeDb(String question_type, String title, String question, String message_body, String data, String date) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("question_type", question_type);
        values.put("title", title);
        if (question != null)
            values.put("question", question);
        values.put("message_body", message_body);
        // New rows start unflagged, so readDb returns them.
        values.put("false", "false");
        values.put("data", data);

        values.put("date", date);
        database.insert("push", null, values);
        // The writable handle is closed after each insert.
        database.close();
    }

}
