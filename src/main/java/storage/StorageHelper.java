/*
 * Keeps one StorageHelper tied to the application context. getInstance builds a new one only when
 * none exists or when the application context differs from the one it was built with. Every DAO
 * call goes through the single ChatRoomDB.
 */
package storage;

import android.content.Context;

import androidx.room.Room;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.db.ChatRoomDB;

import dao.ChatDao;

/**
 * The store of captured chats: one ChatRoomDB per application.
 */
public class StorageHelper {
    private static StorageHelper instance;

    private final Context context;
    private final ChatRoomDB db;

    private StorageHelper(Context context) {
        this.context = context;
        // The registered migrations let Room upgrade an existing database file in place, and
        // allowMainThreadQueries lets DAO calls such as deleteChat run on the UI thread.
        db = Room.databaseBuilder(context, ChatRoomDB.class, "chat_rooms.db")
                .addMigrations(ChatRoomDB.MIGRATION_1_2, ChatRoomDB.MIGRATION_2_3)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized, so two threads cannot both build a database at once.
     */
    public static synchronized StorageHelper getInstance(Context context) {
        // Comparing application contexts means calls from any activity share one instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new StorageHelper(app);
        }
        return instance;
    }

    public ChatDao chatDao() {
        return db.chatDao();
    }

    /** Removes the chat with this id (its name) and all its messages. */
    public void deleteChat(String chatId) {
        db.chatDao().delete(chatId);
    }
}
