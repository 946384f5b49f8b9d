package app.placement

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

/**
 * Information about a quick bet item.
 */
data class MelveDorInfo(
    val id: Int,
    val lottery: LotteryTag?,
    val title: String,
    val price: BigDecimal,
    val configuration: List<*>,
    val texts: List<*> = emptyList<Any?>(),
    val talsaVoTexts: Map<*, *> = emptyMap<Any?, Any?>(),
    val kingsGame: Boolean? = null,
)
