/*
 * Concrete Room database at schema version 3 with one table, chatRooms. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops and validates that table and forwards lifecycle
 * events to registered callbacks. The delegate is wrapped in a helper made by the configured
 * factory. chatDao lazily builds a single ChatDaoImpl shared by all callers. The invalidation
 * tracker watches only chatRooms.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import dao.ChatDao;
import dao.ChatDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomDB_Impl extends ChatRoomDB {
  // Volatile so that the double-checked locking in chatDao publishes a fully constructed instance
  // to other threads.
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 is the target that the migrations in ChatRoomDB must reach.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // name is the text primary key and, like time, is NOT NULL. The other four columns are
        // nullable, matching the columns added by ALTER TABLE in the migrations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatRooms` (`name` TEXT NOT NULL, `last_message` TEXT, `pack` TEXT, `time` INTEGER NOT NULL, `allChats` TEXT, `dp` BLOB, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity hash that is passed first to RoomOpenHelper, so a later
        // open compares the stored value against it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e948adf3acd7e265a5ed23c07c46d23b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // After the table is dropped, each registered callback gets onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `chatRooms`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so both already see
        // the open database.
        ChatRoomDB_Impl.this.mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Drops FTS sync triggers after migrating. No FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected table description. Only name has primary-key position 1, and time
        // and name are the only not-null columns. A database upgraded through MIGRATION_2_3 gains
        // a nullable pack TEXT column and matches; one without pack fails.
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
        final TableInfo _existingChatRooms = TableInfo.read(db, "chatRooms");
        // On mismatch, returns false with a message showing the expected and found table, and Room
        // refuses to open the database.
        if (! _infoChatRooms.equals(_existingChatRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "chatRooms(com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.room.entity.Chat).\n"
                  + " Expected:\n" + _infoChatRooms + "\n"
                  + " Found:\n" + _existingChatRooms);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e948adf3acd7e265a5ed23c07c46d23b", "ec3b86c7fe77e5cf8ad24f681b34f21e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // Lets the factory from the configuration create the helper, so any custom factory supplied
    // there is used.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // chatRooms is the only observed table. The empty maps mean there are no shadow or view tables
    // to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chatRooms");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, then deletes every row inside one transaction. If execSQL throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the deletion back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chatRooms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ChatDao chatDao() {
    // The fast path returns without locking. The synchronized block checks again, so two racing
    // threads still create only one ChatDaoImpl.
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
    // No auto-migrations, so upgrades from versions 1 and 2 depend on manual Migration objects.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters ChatDaoImpl needs under ChatDao.
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
