/*
 * Converts between lottery tags and the finer game kinds used by the bets model. primaryGame picks
 * a kind from the ticket's own tag, and addonGame picks one from its add-on lottery's tag. For
 * Sportka and Šance, the kind also depends on whether drawPattern contains EXTRA_DRAW. asTag maps
 * a kind back to a primary tag, folding add-on kinds into one, while asGames and flattenGames
 * expand tags into primary kinds only.
 */
package app.bets.model

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket

/**
 * A ticket with no add-on lottery, or with an add-on tag outside the four listed, throws
 * IllegalStateException.
 */
fun Ticket.addonGame(): GameKind =
    when (addonLottery?.lotteryTag) {
        LotteryTag.SANCE -> sanceGame(drawPattern)
        LotteryTag.SANCE_MILION -> GameKind.SANCE_MILION
        LotteryTag.EUROSANCE -> GameKind.EUROSANCE
        LotteryTag.EXTRA6 -> GameKind.EXTRA6
        else ->
            throw IllegalStateException("Unsupported primary game: $lotteryTag")
    }

/**
 * UNKNOWN is mapped to a kind rather than rejected, while any other unlisted tag throws.
 */
fun Ticket.primaryGame(): GameKind =
    when (lotteryTag) {
        LotteryTag.SPORTKA -> sportkaGame(drawPattern)
        LotteryTag.EUROJACKPOT -> GameKind.EUROJACKPOT
        LotteryTag.EUROMILIONY -> GameKind.EUROMILIONY
        LotteryTag.STASTNYCH_10 -> GameKind.STASTNYCH_10
        LotteryTag.KASICKA -> GameKind.KASICKA
        LotteryTag.LANNORIA -> GameKind.LANNORIA
        LotteryTag.KENO -> GameKind.KENO
        LotteryTag.STASTNE_DATUM -> GameKind.STASTNE_DATUM
        LotteryTag.RYCHLE_KACKY -> GameKind.RYCHLE_KACKY
        LotteryTag.EXTRA_RENTA -> GameKind.EXTRA_RENTA
        LotteryTag.MINI_RENTA -> GameKind.MINI_RENTA
        LotteryTag.RYCHLA_6 -> GameKind.RYCHLA_6
        LotteryTag.VSECHNO_NEBO_NIC -> GameKind.VSECHNO_NEBO_NIC
        LotteryTag.POWER_SPIN -> GameKind.POWER_SPIN
        LotteryTag.UNKNOWN -> GameKind.UNKNOWN
        else ->
            throw IllegalStateException("Unsupported primary game: $lotteryTag")
    }

/**
 * The same rule applies in sportkaGame: any EXTRA_DRAW entry in the pattern selects the MH kind,
 * and an empty pattern gives the plain kind.
 */
private fun sanceGame(drawPattern: List<DrawSlot>): GameKind = if (drawPattern.contains(DrawSlot.EXTRA_DRAW)) {
    GameKind.SANCE_MH
} else {
    GameKind.SANCE
}

private fun sportkaGame(drawPattern: List<DrawSlot>): GameKind = if (drawPattern.contains(DrawSlot.EXTRA_DRAW)) {
    GameKind.SPORTKA_MH
} else {
    GameKind.SPORTKA
}

/**
 * Tags that asGames maps to null are dropped, and SPORTKA contributes two kinds, so {SPORTKA,
 * KENO} gives {SPORTKA, SPORTKA_MH, KENO}. Add-on kinds never appear in the result.
 */
fun Set<LotteryTag>.flattenGames(): Set<GameKind> = mapNotNull { it.asGames() }.flatten().toSet()

/**
 * This is not the inverse of primaryGame: add-on kinds map to a primary tag (EXTRA6 to
 * EUROJACKPOT, SANCE_MILION to STASTNYCH_10). UNKNOWN, any unlisted kind and a null receiver all
 * give null.
 */
fun GameKind?.asTag(): LotteryTag? =
    when (this) {
        GameKind.SPORTKA, GameKind.SPORTKA_MH, GameKind.SANCE, GameKind.SANCE_MH -> LotteryTag.SPORTKA
        GameKind.EUROJACKPOT, GameKind.EXTRA6 -> LotteryTag.EUROJACKPOT
        GameKind.EUROMILIONY, GameKind.EUROSANCE -> LotteryTag.EUROMILIONY
        GameKind.STASTNYCH_10, GameKind.SANCE_MILION -> LotteryTag.STASTNYCH_10
        GameKind.KASICKA -> LotteryTag.KASICKA
        GameKind.LANNORIA -> LotteryTag.LANNORIA
        GameKind.KENO -> LotteryTag.KENO
        GameKind.STASTNE_DATUM -> LotteryTag.STASTNE_DATUM
        GameKind.RYCHLE_KACKY -> LotteryTag.RYCHLE_KACKY
        GameKind.EXTRA_RENTA -> LotteryTag.EXTRA_RENTA
        GameKind.MINI_RENTA -> LotteryTag.MINI_RENTA
        GameKind.RYCHLA_6 -> LotteryTag.RYCHLA_6
        GameKind.VSECHNO_NEBO_NIC -> LotteryTag.VSECHNO_NEBO_NIC
        GameKind.POWER_SPIN -> LotteryTag.POWER_SPIN
        else -> null
    }

/**
 * Returns null for UNKNOWN and any other unlisted tag, which is how flattenGames skips them.
 */
fun LotteryTag.asGames(): List<GameKind>? =
    when (this) {
        LotteryTag.SPORTKA -> listOf(GameKind.SPORTKA, GameKind.SPORTKA_MH)
        LotteryTag.EUROJACKPOT -> listOf(GameKind.EUROJACKPOT)
        LotteryTag.EUROMILIONY -> listOf(GameKind.EUROMILIONY)
        LotteryTag.STASTNYCH_10 -> listOf(GameKind.STASTNYCH_10)
        LotteryTag.KASICKA -> listOf(GameKind.KASICKA)
        LotteryTag.LANNORIA -> listOf(GameKind.LANNORIA)
        LotteryTag.KENO -> listOf(GameKind.KENO)
        LotteryTag.STASTNE_DATUM -> listOf(GameKind.STASTNE_DATUM)
        LotteryTag.RYCHLE_KACKY -> listOf(GameKind.RYCHLE_KACKY)
        LotteryTag.EXTRA_RENTA -> listOf(GameKind.EXTRA_RENTA)
        LotteryTag.MINI_RENTA -> listOf(GameKind.MINI_RENTA)
        LotteryTag.RYCHLA_6 -> listOf(GameKind.RYCHLA_6)
        LotteryTag.VSECHNO_NEBO_NIC -> listOf(GameKind.VSECHNO_NEBO_NIC)
        LotteryTag.POWER_SPIN -> listOf(GameKind.POWER_SPIN)
        else -> null
    }
