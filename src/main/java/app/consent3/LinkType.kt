/*
 * Maps link kinds to one-character codes. Each code serves both as the JSON serial name and as the
 * value property read in code.
 */
package app.consent3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "cz.garrimex.lansaro.model.LinkType")
public enum class LinkType(
  public val `value`: String,
) {
  /**
   * The wire name for no link is a single space, and decoding matches it exactly.
   */
  @SerialName(value = " ")
  NONE(`value` = " "),
  @SerialName(value = "E")
  EXTERNAL(`value` = "E"),
  @SerialName(value = "C")
  CASHIER(`value` = "C"),
  @SerialName(value = "M")
  MONEY_REGISTRATION(`value` = "M"),
  @SerialName(value = "G")
  GAME(`value` = "G");
}
