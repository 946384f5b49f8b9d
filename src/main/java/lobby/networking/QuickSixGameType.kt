/*
 * Serializable Quick Six game variant whose serialized names are the digit strings "0", "1" and
 * "2".
 */
package lobby.networking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.data.lobby.networking.model.enums.Rychla6GameType")
enum class QuickSixGameType { @SerialName("0") MAIN_GAME, @SerialName("1") ODD_EVEN, @SerialName("2") HIGH_LOW }
