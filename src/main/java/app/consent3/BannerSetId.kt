/*
 * Lists six banner set identifiers. Each is serialized under its single-letter wire name, and the
 * type has a fixed serial name.
 */
package app.consent3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "cz.garrimex.lansaro.model.BannerSetId")
public enum class BannerSetId {
  @SerialName(value = "A")
  A,
  @SerialName(value = "B")
  B,
  @SerialName(value = "C")
  C,
  @SerialName(value = "D")
  D,
  @SerialName(value = "E")
  E,
  @SerialName(value = "F")
  F;
}
