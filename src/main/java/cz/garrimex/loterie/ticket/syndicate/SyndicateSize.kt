package cz.garrimex.loterie.ticket.syndicate

import app.board.NormalBoard
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType

/**
 * The syndicate sizes a ticket is bought in, one set per lottery (the names that the size mapper
 * and the overview loader switch over). Stored and parcelled by name. The lottery and the label
 * follow from the names: SPORTKA_* and EUROJACKPOT_* are the two lotteries whose board generators
 * exist, and the label is the size category's name (S to XXL, the SyndicateSizeCategory that the mapper
 * gives).
 *
 * The per-size figures (shares, columns, board type) appear nowhere in the code or its server
 * responses; these are the plainest working set. Every size plays normal boards, whose pick counts
 * come from the lottery's rules, and each share count is a product of 2s and 5s, so the exact
 * per-share division of the pricer always ends. SPORTKA_XL is read from the server but not offered
 * for a new syndicate: the size step's marketplace limits exist only for EUROJACKPOT_XL and _XXL.
 */
enum class SyndicateSize(
    val totalShares: Int,
    val numberOfColumns: Int,
    val boardType: BoardType = NormalBoard,
    val availableForBetting: Boolean = true,
) {
    SPORTKA_S(10, 2),
    SPORTKA_M(20, 4),
    SPORTKA_L(50, 10),
    SPORTKA_XL(100, 20, availableForBetting = false),
    EUROJACKPOT_S(10, 2),
    EUROJACKPOT_M(20, 4),
    EUROJACKPOT_L(50, 10),
    EUROJACKPOT_XL(100, 20),
    EUROJACKPOT_XXL(200, 40);

    val lotteryTag: LotteryTag
        get() = if (name.startsWith("SPORTKA")) LotteryTag.SPORTKA else LotteryTag.EUROJACKPOT

    val label: String
        get() = name.substringAfterLast('_')

    companion object {
        /**
         * The size a new syndicate of this lottery starts with: its smallest one open for betting.
         */
        fun fromLotteryTag(tag: LotteryTag): SyndicateSize =
            entries.first { it.lotteryTag == tag && it.availableForBetting }

        fun default(tag: LotteryTag): SyndicateSize = fromLotteryTag(tag)
    }
}
