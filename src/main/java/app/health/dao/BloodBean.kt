/*
 * Room entity for table bloods, one reading per row; the three readings and the date are all
 * stored as strings.
 */
package app.health.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bloods")
class BloodBean(
    @ColumnInfo(name = "shrink")
    val shrink: String,

    @ColumnInfo(name = "diastolicBloodPressure")
    val diastolicBloodPressure: String,

    @ColumnInfo(name = "bloodSugar")
    val bloodSugar: String,

    val date: String
) {
    /**
     * Null marks an unsaved row, so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var bloodId: Long? = null
}
