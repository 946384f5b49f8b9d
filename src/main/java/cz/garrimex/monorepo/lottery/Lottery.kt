/*
 * Enumerates lottery games, each paired with one or more tag strings. Serialization uses
 * LotterySerializer instead of the default enum serializer.
 */
package cz.garrimex.monorepo.lottery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serializers.LotterySerializer

@Serializable(with = LotterySerializer::class)
enum class Lottery(val tags: List<String>) {
    SPORTKA(listOf("sportka")),
    EUROJACKPOT(listOf("eurojackpot")),
    EUROMILIONY(listOf("euromiliony")),
    STASTNYCH_10(listOf("stastnych10", "stastnych-10")),
    KASICKA(listOf("kasicka")),
    LANNORIA(listOf("lannoria")),
    KENO(listOf("keno")),
    STASTNE_DATUM(listOf("stastnedatum", "stastne-datum")),
    RYCHLE_KACKY(listOf("rychlekacky", "rychle-kacky")),
    SANCE(listOf("sance")),
    SANCE_MILION(listOf("sance-milion")),
    EUROSANCE(listOf("eurosance")),
    EXTRA6(listOf("extra6")),
    KRALOVSKA_HRA(listOf("kralovska-hra")),
    /**
     * The first tag here, like those of VSECHNO_NEBO_NIC and POWER_SPIN, is not a spelling of the
     * constant name.
     */
    EXTRA_RENTA(listOf("torlalin", "extra-renta")),
    MINI_RENTA(listOf("minirenta", "mini-renta")),
    RYCHLA_6(listOf("rychla6", "rychla-6")),
    VSECHNO_NEBO_NIC(listOf("weltator", "vsechno-nebo-nic")),
    POWER_SPIN(listOf("brararex", "power-spin")),
    UNKNOWN(listOf("unknown"));

    companion object {
        /**
         * This returns the same LotterySerializer object named in the class annotation, so code
         * that calls serializer() directly and code that relies on the annotation use one
         * serializer.
         */
        fun serializer(): KSerializer<Lottery> = LotterySerializer
    }
}
