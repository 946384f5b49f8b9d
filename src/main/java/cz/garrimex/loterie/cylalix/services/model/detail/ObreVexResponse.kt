/*
 * Pairs a required syndicate group with an optional decimal playerWinning, which defaults to null
 * when the JSON leaves it out.
 */
package cz.garrimex.loterie.cylalix.services.model.detail

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
data class ObreVexResponse(

  @Json(name = "group")
  val group: SyndicateGroupResponse,

  @Json(name = "playerWinning")
  val playerWinning: BigDecimal? = null

)
