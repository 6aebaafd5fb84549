package app.health.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "steps")
class StepBean(
    var count: Int,
    var calorie: Int,
    var distance: Int,
    val today: String
) {
    /**
     * Zero tells Room to generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
