/*
 * Declares the chat-room database, which exposes ChatDao, along with two manual migrations. Each
 * migration adds one nullable column to chatRooms: dp BLOB for version 1 to 2, and pack TEXT for
 * version 2 to 3.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import dao.ChatDao;

public abstract class ChatRoomDB extends RoomDatabase {
    public abstract ChatDao chatDao();

    public static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE chatRooms ADD COLUMN dp BLOB");
        }
    };
    public static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE chatRooms ADD COLUMN pack TEXT");
        }
    };
}
