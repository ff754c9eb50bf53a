/*
 * Keeps a per-keyword record of quiz attempts in a local SQLite table: writeToWordsLearntDb looks
 * the keyword up through readWordsLearntDb, then either updates its counters and last-attempt time
 * or inserts a first-attempt row. The helper opens the database lazily, creating the table on
 * first use and rebuilding it when the version changes.
 */
package com.zensatra.enterprise.database.databaseFile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zensatra.enterprise.commonClasses.Constants;

public class KeyWordDbOperations extends SQLiteOpenHelper
{
    public KeyWordDbOperations (Context context)
    {
        // Version 3; raising it triggers onUpgrade, which drops and recreates the table, so every
        // stored attempt count is lost.
        super(context, "words_learnt_db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE words_learnt_table " +
                "(row_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "keyword TEXT," +
                "last_attempted TEXT," +
                "total_attempts INTEGER," +
                "correct_attempts INTEGER " +
                ")";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        String sql = "DROP TABLE IF EXISTS words_learnt_table";
        db.execSQL(sql);
        onCreate(db);
    }


    //Read the DB
    public Cursor readWordsLearntDb(String keyword) {

        // Returns null if the query throws; otherwise the caller owns the returned cursor and must
        // close it.
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM words_learnt_table WHERE keyword = ?";

        Cursor cursor = null;
        try {

            cursor = db.rawQuery(sql, new String[]{keyword});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;

    }


    public long writeToWordsLearntDb(String keyword, boolean correct)
    {
        SQLiteDatabase db = getWritableDatabase();
        Cursor alreadyPresentKeyword = readWordsLearntDb(keyword);

        ContentValues values = new ContentValues();

        // A match means the keyword was attempted before; the update below also rewrites any
        // duplicate rows for it, because the where clause matches by keyword rather than row_id.
        if (alreadyPresentKeyword != null && alreadyPresentKeyword.getCount() >= 1)
        {
            //keyword is already present and has been attempted
            alreadyPresentKeyword.moveToFirst();

            //increment total times attempted
            values.put("total_attempts", alreadyPresentKeyword.getInt(3) + 1);

            //correct attempts updation
            if (correct)
            {
                // Indices follow the CREATE TABLE column order (row_id 0, keyword 1,
                // last_attempted 2, total_attempts 3, correct_attempts 4); for example a row with
                // 4 total and 2 correct, answered correctly, becomes 5 and 3.
                values.put("correct_attempts", alreadyPresentKeyword.getInt(4) + 1);
            }
            else
            {
                values.put("correct_attempts", alreadyPresentKeyword.getInt(4));
            }
            //updating the time to current time
            values.put("last_attempted", Constants.getCurrentTime());

            alreadyPresentKeyword.close();
            // This branch returns a count of updated rows, while the insert branch returns the new
            // row id or -1 on failure, so callers cannot read both results the same way.
            String whereClause = "keyword=?";
            /* update returns the number of rows updated in db*/
            return db.update("words_learnt_table", values, whereClause, new String[]{keyword});
        }
        else
        {
            /* new Keyword attempted so add to the DB */
            if (alreadyPresentKeyword != null)
            {
                alreadyPresentKeyword.close();
            }

            values.put("keyword", keyword);

            //first attempt
            values.put("total_attempts", 1);

            //correct attempts updation
            if (correct)
            {
                values.put("correct_attempts", 1);
            }
            else
            {
                values.put("correct_attempts", 0);
            }
            //updating the time to current time
            values.put("last_attempted", Constants.getCurrentTime());

            /* insert returns an id number in the table of the record added*/
            return db.insert("words_learnt_table", null, values);

        }
    }
}
