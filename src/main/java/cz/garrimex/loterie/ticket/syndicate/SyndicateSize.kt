package cz.garrimex.loterie.ticket.syndicate

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * The syndicate sizes a ticket is bought in, one set per lottery (the names that the size mapper
 * and the overview loader switch over). Stored and parcelled by name. The per-size figures that
 * other callers read (shares, board type, columns, availability, the default size of a lottery)
 * appear nowhere in the code, so none is held here. The lottery and the label follow from the
 * names: SPORTKA_* and EUROJACKPOT_* are the two lotteries whose board generators exist, and the
 * label is the size category's name (S to XXL, the SyndicateSize2 that the mapper gives).
 */
enum class SyndicateSize {
    SPORTKA_S,
    SPORTKA_M,
    SPORTKA_L,
    SPORTKA_XL,
    EUROJACKPOT_S,
    EUROJACKPOT_M,
    EUROJACKPOT_L,
    EUROJACKPOT_XL,
    EUROJACKPOT_XXL;

    val lotteryTag: LotteryTag
        get() = if (name.startsWith("SPORTKA")) LotteryTag.SPORTKA else LotteryTag.EUROJACKPOT

    val label: String
        get() = name.substringAfterLast('_')
}
