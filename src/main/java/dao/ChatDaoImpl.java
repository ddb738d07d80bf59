/*
 * Implements ChatDao by hand on a RoomDatabase. Reads go through read, which runs a SELECT and
 * maps each row to a ChatItem by column position. Writes go through write, which compiles the
 * statement, binds the arguments and runs it inside a transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ChatItem;

/**
 * ChatDao over the chatRooms table of the given database. Every value goes in as a bound
 * parameter.
 */
public final class ChatDaoImpl implements ChatDao {
    /**
     * The column order here is the order in which read passes values to the ChatItem constructor,
     * so changing one means changing the other.
     */
    private static final String COLUMNS = "SELECT name, last_message, pack, time, allChats, dp FROM chatRooms";

    private final RoomDatabase db;

    public ChatDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Needs no type converters because every ChatItem field maps to a plain column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ChatItem> getChats(String pack) {
        return read(COLUMNS + " WHERE pack = ? ORDER BY time DESC", pack);
    }

    @Override
    public ChatItem getChat(String name, String pack) {
        List<ChatItem> chats = read(COLUMNS + " WHERE name = ? AND pack = ?", name, pack);
        // If more than one row matches, only the first is used.
        return chats.isEmpty() ? null : chats.get(0);
    }

    @Override
    public void insert(ChatItem chat) {
        // Replacement depends on a uniqueness constraint on chatRooms, which is set where the
        // table is created.
        write("INSERT OR REPLACE INTO chatRooms (name, last_message, pack, time, allChats, dp) VALUES (?, ?, ?, ?, ?, ?)",
                chat.getUserName(), chat.getLastMessage(), chat.getPack(), chat.getTime(), chat.getAllChats(), chat.getIcon());
    }

    @Override
    public void delete(String name) {
        write("DELETE FROM chatRooms WHERE name = ?", name);
    }

    private List<ChatItem> read(String sql, Object... args) {
        List<ChatItem> chats = new ArrayList<>();
        // try-with-resources closes the cursor even when mapping a row throws.
        try (Cursor c = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) {
                // Column indexes follow COLUMNS, from 0 for name to 5 for dp.
                chats.add(new ChatItem(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getString(4), c.getBlob(5)));
            }
        }
        return chats;
    }

    private void write(String sql, Object... args) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        SimpleSQLiteQuery.bind(statement, args);
        db.beginTransaction();
        try {
            // executeUpdateDelete runs both INSERT OR REPLACE and DELETE here, and the
            // affected-row count is ignored.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // endTransaction without setTransactionSuccessful rolls the change back, so a failed
            // statement leaves the table unchanged.
            db.endTransaction();
        }
    }
}
