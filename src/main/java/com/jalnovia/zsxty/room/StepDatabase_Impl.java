/*
 * Builds the Room database behind StepDatabase: an open helper at schema version 1 that creates
 * and drops the steps and bloods tables, an invalidation tracker that watches those two tables,
 * and DAOs created on first use. Room calls createOpenHelper and createInvalidationTracker while
 * it sets the database up. onOpen then stores the opened connection and starts change tracking,
 * and after that DAO calls and clearAllTables run against it. Both DAOs receive this database
 * object, so they share its connection and its transactions.
 */
package com.jalnovia.zsxty.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.health.dao.BloodDao;
import app.health.dao.BloodDaoImpl;
import app.health.dao.StepDao;
import app.health.dao.StepDaoImpl;

/**
 * The Room implementation of StepDatabase, written by hand in the form Room generates: the
 * `steps` and `bloods` tables that StepBean and BloodBean describe, and one DAO of each kind.
 */
public final class StepDatabase_Impl extends StepDatabase {
  /**
   * Created by stepDao on first use; volatile so that the unlocked first check in stepDao sees a
   * DAO that another thread has fully published.
   */
  private volatile StepDao _stepDao;

  private volatile BloodDao _bloodDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version that RoomOpenHelper compares with the
    // stored one to decide between creating, opening or migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets the create run against a file that already holds the table; id is
        // AUTOINCREMENT, so SQLite assigns it on insert when no id is given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steps` (`count` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `today` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bloods` (`shrink` TEXT NOT NULL, `diastolicBloodPressure` TEXT NOT NULL, `bloodSugar` TEXT NOT NULL, `date` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `steps`");
        db.execSQL("DROP TABLE IF EXISTS `bloods`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Must come before the tracker setup, because internalInitInvalidationTracker prepares
        // change tracking on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "step_database_v1", "step_database_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The factory from the Room configuration builds the actual SQLite helper, and config.name is
    // the database file it opens.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views; the tracked names must
    // match the table names above, or queries that observe them are not refreshed after writes.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "steps", "bloods");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk work, so Room refuses to do it on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction: either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `steps`");
      _db.execSQL("DELETE FROM `bloods`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public StepDao stepDao() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_stepDao == null) {
      synchronized (this) {
        if (_stepDao == null) {
          _stepDao = new StepDaoImpl(this);
        }
      }
    }
    return _stepDao;
  }

  @Override
  public BloodDao bloodDao() {
    if (_bloodDao == null) {
      synchronized (this) {
        if (_bloodDao == null) {
          _bloodDao = new BloodDaoImpl(this);
        }
      }
    }
    return _bloodDao;
  }
}
