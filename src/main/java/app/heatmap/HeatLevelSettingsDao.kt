package app.heatmap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrimex.loterie.lottery.LotteryTag

/** Each lottery's hot and cold number settings, one row a lottery. */
@Dao
interface HeatLevelSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: HeatLevelSettings)

    @Query("SELECT * FROM heat_number_settings WHERE lotteryTag = :tag")
    suspend fun getSettings(tag: LotteryTag): List<HeatLevelSettings>
}
