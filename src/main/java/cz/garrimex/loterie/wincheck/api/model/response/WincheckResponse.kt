/*
 * Top-level win-check result read from JSON: only the total amount is non-nullable, a BigDecimal
 * stored under the key totalPrizeAmount, while wager status, winnings, game results and nfpName
 * may all be null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import app.prize.PrizeKind
import app.prize.PrizeStatus
import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WincheckResponse(
        @Json(name = "totalPrizeAmount")
        val totalPriceAmount: BigDecimal,
        @Json(name = "wagerStatus")
        val wagerStatus: PrizeStatus?,
        @Json(name = "winnings")
        val winnings: List<PrizeKind>?,
        @Json(name = "gameResults")
        val gameResults: List<GameResultsResponse>?,
        @Json(name = "nfpName")
        val nfpName: String?
)
