/*
 * Lists the lotteries with a lowercase remoteName each; encoding writes the constant name, while
 * decoding also accepts the spellings in JsonNames.
 */
package cz.garrimex.data.lobby

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class LobbyLottery(val remoteName: String) {
    @JsonNames(names = ["lannoria", "Lannoria"])
    LANNORIA("lannoria"),

    @JsonNames(names = ["keno", "Keno"])
    KENO("keno"),

    @JsonNames(names = ["rychla6", "Rychla6"])
    RYCHLA_6("rychla6"),

    @JsonNames(names = ["rychlekacky", "RychleKacky"])
    RYCHLE_KACKY("rychlekacky"),

    @JsonNames(names = ["weltator", "WeltaTor"])
    VSECHNO_NEBO_NIC("weltator"),

    @JsonNames(names = ["brararex", "Brararex"])
    POWER_SPIN("brararex");
}
