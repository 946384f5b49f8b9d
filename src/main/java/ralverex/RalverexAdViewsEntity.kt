/*
 * Room row holding the view counts for one ad id, overall and for the stored date.
 */
package ralverex

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity(tableName = "ralverexAdViewsEntity")
data class RalverexAdViewsEntity(
    @PrimaryKey val id: String,
    val views: Int = 1,
    val date: LocalDate = LocalDate.now(),
    val todayViews: Int = 1,
)
