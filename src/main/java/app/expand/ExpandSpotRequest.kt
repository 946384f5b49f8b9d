package app.expand

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One expanded spot of the results table (table `expanded_spot`, written by ExpandedSpotDaoImpl).
 */
@Entity(tableName = "expanded_spot")
data class ExpandSpotRequest(
    @PrimaryKey val spot: Int
)
