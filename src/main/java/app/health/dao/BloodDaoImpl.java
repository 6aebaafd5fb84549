/*
 * Stores and reads blood readings in the bloods table through a Room database handle. The
 * constructor builds two reusable statement adapters, one for inserts and one for updates keyed on
 * id. insert and update each run their adapter inside a short transaction of their own. queryList
 * does not read at once: it returns a Flow whose callable re-queries every row, highest date text
 * first, each time the table changes, and rebuilds each bean from its columns. The id and all text
 * columns may be null and stay null on the way through.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BloodDaoImpl implements BloodDao {
   /**
    * The database every operation runs against; each write opens and closes its own transaction on
    * it.
    */
   public final RoomDatabase __db;

   public final EntityInsertionAdapter<BloodBean> __insertionAdapterOfBloodBean;

   public final EntityDeletionOrUpdateAdapter<BloodBean> __updateAdapterOfBloodBean;

   public BloodDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBloodBean = new EntityInsertionAdapter<BloodBean>(__db) {
         @Override
         public String createQuery() {
            // Under OR IGNORE a row whose id collides with an existing one is skipped rather than
            // failing, and insertAndReturnId then returns -1 instead of a row id.
            return "INSERT OR IGNORE INTO `bloods` (`id`,`shrink`,`diastolicBloodPressure`,`bloodSugar`,`date`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, BloodBean value) {
            // Each nullable field binds SQL NULL explicitly, because the string and long binders
            // take no null value.
            if (value.getBloodId() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindLong(1, value.getBloodId());
            }
            if (value.getShrink() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getShrink());
            }
            if (value.getDiastolicBloodPressure() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getDiastolicBloodPressure());
            }
            if (value.getBloodSugar() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.getBloodSugar());
            }
            if (value.getDate() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getDate());
            }
         }
      };
      this.__updateAdapterOfBloodBean = new EntityDeletionOrUpdateAdapter<BloodBean>(__db) {
         @Override
         public String createQuery() {
            // Slots 1 to 5 rewrite every column, including id set to its own value; slot 6 selects
            // the row. Under OR ABORT a constraint failure throws instead of being skipped.
            return "UPDATE OR ABORT `bloods` SET `id` = ?,`shrink` = ?,`diastolicBloodPressure` = ?,`bloodSugar` = ?,`date` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, BloodBean value) {
            if (value.getBloodId() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindLong(1, value.getBloodId());
            }
            if (value.getShrink() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getShrink());
            }
            if (value.getDiastolicBloodPressure() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getDiastolicBloodPressure());
            }
            if (value.getBloodSugar() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.getBloodSugar());
            }
            if (value.getDate() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getDate());
            }
            // The WHERE key is the same id bound again. A bean with a null id binds NULL here, and
            // `id = NULL` matches no row in SQL, so such an update changes nothing.
            if (value.getBloodId() == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindLong(6, value.getBloodId());
            }
         }
      };
   }

   @Override
   public long insert(final BloodBean bloodBean) {
      // Rejects this blocking call if made inside a suspending transaction. The begin,
      // mark-successful and end sequence commits only when insertAndReturnId returns normally; if
      // it throws, endTransaction runs without the success mark and rolls back.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         final long _result = __insertionAdapterOfBloodBean.insertAndReturnId(bloodBean);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void update(final BloodBean bloodBean) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // handle binds the bean and runs the UPDATE; a thrown abort skips
         // setTransactionSuccessful, so the finally block rolls the transaction back.
         __updateAdapterOfBloodBean.handle(bloodBean);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Flow<List<BloodBean>> queryList() {
      // The sort compares the stored date text, descending.
      final String _sql = "SELECT * FROM bloods ORDER BY date DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The flow re-runs the callable whenever the bloods table is reported changed, emitting a
      // fresh list each time; the false argument means the query is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"bloods"}, new Callable<List<BloodBean>>() {
        @Override
        public List<BloodBean> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per run and throw if a column is absent.
            final int _cursorIndexOfBloodId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShrink = CursorUtil.getColumnIndexOrThrow(_cursor, "shrink");
            final int _cursorIndexOfDiastolicBloodPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicBloodPressure");
            final int _cursorIndexOfBloodSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodSugar");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // Sized to the cursor's row count so the list does not grow while filling.
            final List<BloodBean> _result = new ArrayList<BloodBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BloodBean _item;
              final String shrink;
              if (_cursor.isNull(_cursorIndexOfShrink)) {
                shrink = null;
              } else {
                shrink = _cursor.getString(_cursorIndexOfShrink);
              }
              final String diastolicBloodPressure;
              if (_cursor.isNull(_cursorIndexOfDiastolicBloodPressure)) {
                diastolicBloodPressure = null;
              } else {
                diastolicBloodPressure = _cursor.getString(_cursorIndexOfDiastolicBloodPressure);
              }
              final String bloodSugar;
              if (_cursor.isNull(_cursorIndexOfBloodSugar)) {
                bloodSugar = null;
              } else {
                bloodSugar = _cursor.getString(_cursorIndexOfBloodSugar);
              }
              final String date;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                date = null;
              } else {
                date = _cursor.getString(_cursorIndexOfDate);
              }
              // The constructor takes no id, so the id is read and set afterwards; a NULL id stays
              // null in the Long.
              _item = new BloodBean(shrink,diastolicBloodPressure,bloodSugar,date);
              final Long _tmpBloodId;
              if (_cursor.isNull(_cursorIndexOfBloodId)) {
                _tmpBloodId = null;
              } else {
                _tmpBloodId = _cursor.getLong(_cursorIndexOfBloodId);
              }
              _item.setBloodId(_tmpBloodId);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }

        // The statement is shared by every re-run of the query, so it is released only when the
        // callable is finalized, not after each cursor closes.
        @Override
        public void finalize() {
          _statement.release();
        }
      });
   }

   /**
    * No type converters are needed; every column maps to String or Long.
    */
   public static List<Class<?>> getRequiredConverters() {
     return Collections.emptyList();
   }
}
