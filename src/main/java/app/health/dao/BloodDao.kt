/*
 * Room access for the bloods table: insert or update one row, and observe every row as a Flow.
 */
package app.health.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BloodDao {
    /**
     * When IGNORE skips a conflicting row, Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(bloodBean: BloodBean): Long


    /**
     * date is text, so rows sort by string order, not by real time.
     */
    @Query("SELECT * FROM bloods ORDER BY date DESC")
    fun queryList(): Flow<List<BloodBean>>

    /**
     * Rows are matched by bloodId, so it must already be set.
     */
    @Update
    fun update(bloodBean: BloodBean)
}
