package rating2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The rating table: which rating a player has already answered. RatingDao_Impl carries the SQL.
 */
@Dao
interface RatingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rating: RatingEntity)

    @Query("SELECT EXISTS(SELECT * FROM rating WHERE id = :id AND playerId = :playerId LIMIT 1)")
    suspend fun exists(id: String, playerId: String): Boolean
}
