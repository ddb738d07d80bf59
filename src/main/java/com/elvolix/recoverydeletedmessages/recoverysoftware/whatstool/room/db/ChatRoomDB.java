package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.db;

import androidx.room.RoomDatabase;

import sqlite.SupportSQLiteDatabase;
import migration.Migration;
import dao.ChatDao;

public abstract class ChatRoomDB extends RoomDatabase {
    public abstract ChatDao chatDao();

    /**
     * Each migration adds one nullable column. Together they bring a version 1 database to version
     * 3 and keep existing rows.
     */
    public static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void a(SupportSQLiteDatabase database) {
            database.j("ALTER TABLE chatRooms ADD COLUMN dp BLOB");
        }
    };
    public static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void a(SupportSQLiteDatabase database) {
            database.j("ALTER TABLE chatRooms ADD COLUMN pack TEXT");
        }
    };
}
