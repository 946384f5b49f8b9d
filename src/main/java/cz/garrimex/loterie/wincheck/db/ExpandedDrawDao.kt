package cz.garrimex.loterie.wincheck.db

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The expanded draws of the win check; ExpandedDrawDao_Impl holds the SQL.
 */
@Dao
abstract class ExpandedDrawDao {
    abstract fun insert(entity: ExpandedDrawEntity)

    abstract fun getAll(): Flow<List<ExpandedDrawEntity>>

    abstract suspend fun deleteById(drawId: Long)

    abstract fun deleteAll()

    /**
     * Leaves the given draw as the only expanded one; null collapses all.
     */
    @Transaction
    open fun setExpandedDraw(drawId: Long?) {
        deleteAll()
        drawId?.let { insert(ExpandedDrawEntity(it)) }
    }
}
