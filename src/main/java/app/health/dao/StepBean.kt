/*
 * Room entity for table steps, one row per day string.
 */
package app.health.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "steps")
class StepBean(
    var count: Int,
    @ColumnInfo(name = "calorie")
    var calories: Int,
    var distance: Int,
    val today: String
) {
    /**
     * 0 lets Room generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var stepId: Long = 0
}
