/*
 * Blocking Room access for the steps table: insert, update, and lookups by id, by day string or
 * all rows.
 */
package app.health.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StepDao {
    /**
     * Returns the new row id, or -1 when IGNORE skips a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(stepBean: StepBean): Long

    /**
     * Rows are matched by stepId, so pass a bean read back from the table.
     */
    @Update
    fun update(stepBean: StepBean)

    @Query("SELECT * FROM steps WHERE id = :id")
    fun queryById(id: Long): StepBean?

    @Query("SELECT * FROM steps WHERE today = :today")
    fun getStepByDay(today: String): StepBean?

    @Query("SELECT * FROM steps")
    fun queryList(): List<StepBean>
}
