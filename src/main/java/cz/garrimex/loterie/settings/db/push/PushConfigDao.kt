/*
 * Room data access for per-lottery push settings stored in push_config, one row per lotteryTag.
 * saveConfig writes inside a transaction using replace-on-conflict, so saving a tag that already
 * has a row overwrites it. observeAll emits the whole table as a Flow and emits again when the
 * table changes.
 */
package cz.garrimex.loterie.settings.db.push

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.settings.model.PushConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PushConfigDao {

    /**
     * Returns null when no row has this tag.
     */
    @Query("SELECT * FROM push_config WHERE lotteryTag = :lotteryTag")
    abstract suspend fun findConfig(lotteryTag: LotteryTag): PushConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConfig(config: PushConfigEntity)

    @Transaction
    open suspend fun saveConfig(config: PushConfigEntity) {
        findConfig(config.lotteryTag)
        insertConfig(config)
    }

    @Query("DELETE FROM push_config WHERE lotteryTag = :lotteryTag")
    abstract suspend fun deleteConfig(lotteryTag: LotteryTag)

    /**
     * Not a suspend function because the Flow does its work only when it is collected.
     */
    @Query("SELECT * FROM push_config")
    abstract fun observeAll(): Flow<List<PushConfigEntity>>
}
