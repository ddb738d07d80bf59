package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;
import migration.AutoMigrationSpec;
import migration.Migration;
import util.DBUtil;
import util.TableInfo;
import dao.ChatDao;
import dao.ChatDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the single chatRooms table at schema version 3.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomDB_Impl extends ChatRoomDB {
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 here is the target of MIGRATION_2_3.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(SupportSQLiteDatabase db) {
        // name is the primary key, and time may not be null. pack and dp are nullable, matching
        // the columns the migrations add.
        db.j("CREATE TABLE IF NOT EXISTS `chatRooms` (`name` TEXT NOT NULL, `last_message` TEXT, `pack` TEXT, `time` INTEGER NOT NULL, `allChats` TEXT, `dp` BLOB, PRIMARY KEY(`name`))");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity string is the same value passed to the helper constructor below, and the
        // two must stay identical.
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e948adf3acd7e265a5ed23c07c46d23b')");
      }

      @Override
      public void b(SupportSQLiteDatabase db) {
        // Drops chatRooms together with every stored row.
        db.j("DROP TABLE IF EXISTS `chatRooms`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase db) {
        ChatRoomDB_Impl.this.a = db;
        t(db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase db) {
      }

      @Override
      public void f(SupportSQLiteDatabase db) {
        DBUtil.a(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
        // Every column must match in type, nullability and primary-key position, 1 for name and 0
        // for the rest. Any difference fails validation.
        final HashMap<String, TableInfo.Column> _columnsChatRooms = new HashMap<String, TableInfo.Column>(6);
        _columnsChatRooms.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsChatRooms.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, 1));
        _columnsChatRooms.put("pack", new TableInfo.Column("pack", "TEXT", false, 0, null, 1));
        _columnsChatRooms.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsChatRooms.put("allChats", new TableInfo.Column("allChats", "TEXT", false, 0, null, 1));
        _columnsChatRooms.put("dp", new TableInfo.Column("dp", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRooms = new TableInfo("chatRooms", _columnsChatRooms, _foreignKeysChatRooms, _indicesChatRooms);
        final TableInfo _existingChatRooms = TableInfo.a(db, "chatRooms");
        // On a mismatch, the message carries both the expected and the found table description.
        if (! _infoChatRooms.equals(_existingChatRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "chatRooms(com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.entity.Chat).\n"
                  + " Expected:\n" + _infoChatRooms + "\n"
                  + " Found:\n" + _existingChatRooms);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e948adf3acd7e265a5ed23c07c46d23b", "ec3b86c7fe77e5cf8ad24f681b34f21e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    return config.a.a(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only chatRooms is tracked for change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chatRooms");
  }

  @Override
  public ChatDao chatDao() {
    // The volatile field allows this read without a lock. The second check inside synchronized
    // ensures only one ChatDaoImpl is ever created.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
