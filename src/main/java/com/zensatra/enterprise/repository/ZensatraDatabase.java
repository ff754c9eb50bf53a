/*
 * Abstract Room database with no declared DAOs; its static initializer runs once when the class
 * loads and builds a callback whose onCreate and onOpen only defer to the superclass.
 */
package com.zensatra.enterprise.repository;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ZensatraDatabase extends RoomDatabase {

    static {
        // Callback instance is created but never registered with a builder
        new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                super.onCreate(database);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                super.onOpen(database);
            }
        };
    }


}
