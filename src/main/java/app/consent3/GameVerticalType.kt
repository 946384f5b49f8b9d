package app.consent3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire names mix casing, for example "ralveRex". Enum decoding is case-sensitive, so keep them
 * exact.
 */
@Serializable
@SerialName(value = "cz.garrimex.lansaro.model.GameVerticalType")
public enum class GameVerticalType {
  @SerialName(value = "Bingo")
  BINGO,
  @SerialName(value = "ralveRex")
  E_SCRATCH,
  @SerialName(value = "Instant")
  INSTANT,
  @SerialName(value = "DrawBased")
  DRAW_BASED,
  @SerialName(value = "SportsBetting")
  SPORTS_BETTING;
}
