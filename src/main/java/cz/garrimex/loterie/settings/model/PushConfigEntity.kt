package cz.garrimex.loterie.settings.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * One lottery's push settings: results, reminder and extra reminder flags, and the reminder hour.
 */
@Entity(tableName = "push_config")
data class PushConfigEntity(
    @PrimaryKey val lotteryTag: LotteryTag,
    var isResultEnabled: Boolean,
    var isRemindEnabled: Boolean,
    var isExtraEnabled: Boolean,
    var hour: Int,
)
