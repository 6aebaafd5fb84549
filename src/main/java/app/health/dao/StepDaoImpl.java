/*
 * Stores and reads daily step records in the steps table through a Room database handle. Inserts
 * and id-keyed updates go through two adapters built in the constructor, and each call runs in its
 * own transaction. All three reads run synchronously on the caller's thread: queryList returns
 * every row, while queryById and getStepByDay return the first row matching an id or a day string,
 * or null when none matches. Every read maps columns to a StepBean the same way, building it from
 * count, calorie, distance and today and then setting the id.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StepDaoImpl implements StepDao {
   public final RoomDatabase __db;

   public final EntityInsertionAdapter<StepBean> __insertionAdapterOfStepBean;

   public final EntityDeletionOrUpdateAdapter<StepBean> __updateAdapterOfStepBean;

   public StepDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStepBean = new EntityInsertionAdapter<StepBean>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so a bean whose getStepId() is 0 is
            // inserted without a caller-chosen id; any other id is written as given. Under OR
            // IGNORE a colliding id skips the row and the returned id is -1.
            return "INSERT OR IGNORE INTO `steps` (`id`,`count`,`calorie`,`distance`,`today`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, StepBean value) {
            // Numeric fields are primitives and bind directly; only today can be null.
            stmt.bindLong(1, value.getStepId());
            stmt.bindLong(2, value.getCount());
            stmt.bindLong(3, value.getCalories());
            stmt.bindLong(4, value.getDistance());
            if (value.getToday() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getToday());
            }
         }
      };
      this.__updateAdapterOfStepBean = new EntityDeletionOrUpdateAdapter<StepBean>(__db) {
         @Override
         public String createQuery() {
            // No nullif here, so id 0 is matched literally: a bean with id 0 updates a row whose
            // id is 0, if one exists.
            return "UPDATE OR ABORT `steps` SET `id` = ?,`count` = ?,`calorie` = ?,`distance` = ?,`today` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, StepBean value) {
            stmt.bindLong(1, value.getStepId());
            stmt.bindLong(2, value.getCount());
            stmt.bindLong(3, value.getCalories());
            stmt.bindLong(4, value.getDistance());
            if (value.getToday() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getToday());
            }
            // The WHERE key is the same id bound again, so the row is found by the id the bean
            // already carries.
            stmt.bindLong(6, value.getStepId());
         }
      };
   }

   @Override
   public long insert(final StepBean stepBean) {
      // The insert commits only when insertAndReturnId returns normally; an exception leaves the
      // transaction unmarked, and endTransaction rolls it back.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         final long _result = __insertionAdapterOfStepBean.insertAndReturnId(stepBean);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void update(final StepBean stepBean) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // handle binds and runs the UPDATE; an OR ABORT constraint failure throws here, skipping
         // setTransactionSuccessful so the finally block rolls back.
         __updateAdapterOfStepBean.handle(stepBean);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public List<StepBean> queryList() {
      // With no ORDER BY, row order is whatever SQLite returns.
      final String _sql = "SELECT * FROM steps";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Reads at once and returns a snapshot; later table changes are not reported to the caller.
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
         final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
         final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
         final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "today");
         // Pre-sized to the row count so the list does not grow while filling.
         final List<StepBean> _result = new ArrayList<StepBean>(_cursor.getCount());
         while(_cursor.moveToNext()) {
           final StepBean _item;
           final int count;
           count = _cursor.getInt(_cursorIndexOfCount);
           final int calories;
           calories = _cursor.getInt(_cursorIndexOfCalories);
           final int distance;
           distance = _cursor.getInt(_cursorIndexOfDistance);
           final String today;
           if (_cursor.isNull(_cursorIndexOfDay)) {
             today = null;
           } else {
             today = _cursor.getString(_cursorIndexOfDay);
           }
           // The constructor takes no id, so the id column is read separately and set on the bean
           // afterwards.
           _item = new StepBean(count,calories,distance,today);
           final long tmpStepId;
           tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
           _item.setStepId(tmpStepId);
           _result.add(_item);
         }
         return _result;
      } finally {
         // Cursor and statement are both freed in finally, so neither leaks when a column lookup
         // throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public StepBean queryById(final long id) {
      final String _sql = "SELECT * FROM steps WHERE id = ?";
      // The query holds one argument slot, filled with the id below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
         final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
         final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
         final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "today");
         final StepBean _result;
         // Only the first matching row is read; with none, the result is null. For example,
         // queryById(5) on a table with no id 5 returns null.
         if(_cursor.moveToFirst()) {
           final int count;
           count = _cursor.getInt(_cursorIndexOfCount);
           final int calories;
           calories = _cursor.getInt(_cursorIndexOfCalories);
           final int distance;
           distance = _cursor.getInt(_cursorIndexOfDistance);
           final String today;
           if (_cursor.isNull(_cursorIndexOfDay)) {
             today = null;
           } else {
             today = _cursor.getString(_cursorIndexOfDay);
           }
           _result = new StepBean(count,calories,distance,today);
           final long tmpStepId;
           tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
           _result.setStepId(tmpStepId);
         } else {
           _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public StepBean getStepByDay(final String day) {
      final String _sql = "SELECT * FROM steps WHERE today = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null day binds NULL, and `today = NULL` matches no row in SQL, so getStepByDay(null)
      // always returns null.
      if (day == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, day);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
         final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
         final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
         final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "today");
         final StepBean _result;
         // If several rows share the same day text, only the first one the cursor returns is used.
         if(_cursor.moveToFirst()) {
           final int count;
           count = _cursor.getInt(_cursorIndexOfCount);
           final int calories;
           calories = _cursor.getInt(_cursorIndexOfCalories);
           final int distance;
           distance = _cursor.getInt(_cursorIndexOfDistance);
           final String today;
           if (_cursor.isNull(_cursorIndexOfDay)) {
             today = null;
           } else {
             today = _cursor.getString(_cursorIndexOfDay);
           }
           _result = new StepBean(count,calories,distance,today);
           final long tmpStepId;
           tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
           _result.setStepId(tmpStepId);
         } else {
           _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * No type converters are needed; every column maps to a primitive or a String.
    */
   public static List<Class<?>> getRequiredConverters() {
     return Collections.emptyList();
   }
}
