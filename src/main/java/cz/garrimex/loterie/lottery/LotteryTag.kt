/*
 * Lists the supported lotteries, each with a lowercase string tag. The JSON adapter uses its own
 * key map rather than this field, and parcels store the constant name instead.
 */
package cz.garrimex.loterie.lottery

enum class LotteryTag(val tag: String) {
    SPORTKA("sportka"),
    EUROJACKPOT("eurojackpot"),
    EUROMILIONY("euromiliony"),
    STASTNYCH_10("stastnych10"),
    KASICKA("kasicka"),
    LANNORIA("lannoria"),
    KENO("keno"),
    STASTNE_DATUM("stastne-datum"),
    RYCHLE_KACKY("rychle-kacky"),
    SANCE("sance"),
    SANCE_MILION("sance-milion"),
    EUROSANCE("eurosance"),
    EXTRA6("extra6"),
    KRALOVSKA_HRA("kralovska-hra"),
    EXTRA_RENTA("torlalin"),
    MINI_RENTA("minirenta"),
    RYCHLA_6("rychla-6"),
    VSECHNO_NEBO_NIC("vsechno-nebo-nic"),
    POWER_SPIN("power-spin"),
    UNKNOWN("unknown")
}
