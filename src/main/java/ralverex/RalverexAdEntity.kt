/*
 * Room row for an ad, built field by field from the API item by fromResponse. canShow checks the
 * row against a bet amount and view counts passed in by the caller.
 */
package ralverex

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.flow.escratchad.api.RalverexAdItemResponse
import app.defaults.normalize
import java.math.BigDecimal

@Entity(tableName = "ralverexAdEntity")
data class RalverexAdEntity(
    @PrimaryKey val id: String,
    val lottery: LotteryTag,
    val backgroundUrl: String,
    val cta: String,
    val deeplink: String,
    val message: String,
    val minBet: BigDecimal,
    val title: String,
    val viewLimit: Int,
    val dayViewLimit: Int,
) {

    companion object {
        fun fromResponse(
            item: RalverexAdItemResponse,
        ) = RalverexAdEntity(
            id = item.id,
            lottery = item.lottery,
            backgroundUrl = item.backgroundUrl,
            cta = item.cta,
            deeplink = item.deeplink,
            message = item.message,
            minBet = item.minBet,
            title = item.title,
            viewLimit = item.viewLimit,
            dayViewLimit = item.dayViewLimit
        )
    }

    /**
     * All three conditions must hold: views and today's views must each be below their limit, and
     * the bet must be at least the normalized minimum. For example, viewLimit 3 with views 3 gives
     * false.
     */
    fun canShow(
        bet: BigDecimal,
        views: Int,
        todayViews: Int,
    ) = views < viewLimit &&
        bet >= minBet.normalize() &&
        todayViews < dayViewLimit
}
