/*
 * Turns a lottery tag into display strings by picking a StyleIds value per tag and passing it to
 * Context.getString. getLotteryTagTitle picks by enum ordinal and returns null for unmapped
 * positions. getLotteryTagName and getLotteryTagSubtitle pick by constant and throw
 * IllegalStateException for any tag they do not list, UNKNOWN included.
 */
@file:JvmName("LotteryTagLabels")

package app.lottery.util2

import android.content.Context
import app.draw.subgame.StyleIds
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.LotteryTag.*

fun LotteryTag.getLotteryTagTitle(context: Context): String? {
    // Titles are chosen by the tag's position in the enum
    val title = when (ordinal) {
        // Only ordinals 0–7 and 14–16 have a title. Ordinals 8–13 and anything past 16 fall to
        // null, so reordering or inserting enum constants changes which tag gets which title.
        0 -> StyleIds.styleId10
        1 -> StyleIds.styleId02
        2 -> StyleIds.styleId03
        3 -> StyleIds.styleId12
        4 -> StyleIds.styleId06
        5 -> StyleIds.styleId05
        6 -> StyleIds.styleId07
        7 -> StyleIds.styleId11
        14 -> StyleIds.styleId04
        15 -> StyleIds.styleId08
        16 -> StyleIds.styleId09
        else -> null
    }

    // A null title skips getString and is returned as null.
    return title?.let {
        context.getString(it)
    }
}

fun LotteryTag.getLotteryTagName(context: Context): String {
    val key = when (this) {
        SPORTKA -> StyleIds.extraStyle5
        EUROJACKPOT -> StyleIds.styleId13
        EUROMILIONY -> StyleIds.styleId14
        STASTNYCH_10 -> StyleIds.extraStyle7
        KASICKA -> StyleIds.styleId21
        LANNORIA -> StyleIds.styleId19
        KENO -> StyleIds.styleId22
        STASTNE_DATUM -> StyleIds.extraStyle6
        RYCHLE_KACKY -> StyleIds.extraStyle1
        SANCE -> StyleIds.extraStyle2
        SANCE_MILION -> StyleIds.extraStyle3
        EUROSANCE -> StyleIds.styleId15
        EXTRA6 -> StyleIds.styleId16
        KRALOVSKA_HRA -> StyleIds.styleId01
        EXTRA_RENTA -> StyleIds.styleId18
        MINI_RENTA -> StyleIds.styleId24
        RYCHLA_6 -> StyleIds.styleId26
        VSECHNO_NEBO_NIC -> StyleIds.extraStyle8
        POWER_SPIN -> StyleIds.styleId25
        else -> error("Lottery tag $this not supported")
    }
    return context.getString(key)
}

fun LotteryTag.getLotteryTagSubtitle(context: Context): String {
    // Matches getLotteryTagName except for SPORTKA, KASICKA, EXTRA_RENTA and MINI_RENTA, which use
    // a different id here. Every other listed tag gets the same string as its name.
    val key = when (this) {
        SPORTKA -> StyleIds.extraStyle4
        EUROJACKPOT -> StyleIds.styleId13
        EUROMILIONY -> StyleIds.styleId14
        STASTNYCH_10 -> StyleIds.extraStyle7
        KASICKA -> StyleIds.styleId20
        LANNORIA -> StyleIds.styleId19
        KENO -> StyleIds.styleId22
        STASTNE_DATUM -> StyleIds.extraStyle6
        RYCHLE_KACKY -> StyleIds.extraStyle1
        SANCE -> StyleIds.extraStyle2
        SANCE_MILION -> StyleIds.extraStyle3
        EUROSANCE -> StyleIds.styleId15
        EXTRA6 -> StyleIds.styleId16
        KRALOVSKA_HRA -> StyleIds.styleId01
        EXTRA_RENTA -> StyleIds.styleId17
        MINI_RENTA -> StyleIds.styleId23
        RYCHLA_6 -> StyleIds.styleId26
        VSECHNO_NEBO_NIC -> StyleIds.extraStyle8
        POWER_SPIN -> StyleIds.styleId25
        else -> error("Lottery tag $this not supported")
    }
    return context.getString(key)
}
