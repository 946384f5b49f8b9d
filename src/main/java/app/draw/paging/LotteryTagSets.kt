/*
 * Tag sets read by DrawInfoConverter: drawTags get a results-table item, instantTags switch that
 * table to question mode, and rapidTags get a statistics item. mapPageItems maps one ten-item page
 * of a list.
 */
package app.draw.paging

import cz.garrimex.loterie.lottery.LotteryTag

val drawTags = setOf(
    LotteryTag.SPORTKA,
    LotteryTag.EUROJACKPOT,
    LotteryTag.EUROMILIONY,
    LotteryTag.KASICKA,
    LotteryTag.STASTNE_DATUM,
    LotteryTag.LANNORIA,
    LotteryTag.KENO,
    LotteryTag.STASTNYCH_10,
    LotteryTag.EXTRA_RENTA,
    LotteryTag.MINI_RENTA,
    LotteryTag.RYCHLA_6,
    LotteryTag.VSECHNO_NEBO_NIC,
    LotteryTag.POWER_SPIN
)

/**
 * Each tag here is also in drawTags; membership only changes the table's display mode.
 */
val instantTags = setOf(
    LotteryTag.KASICKA,
    LotteryTag.STASTNE_DATUM,
    LotteryTag.LANNORIA,
    LotteryTag.KENO,
    LotteryTag.STASTNYCH_10,
    LotteryTag.RYCHLA_6,
    LotteryTag.VSECHNO_NEBO_NIC,
    LotteryTag.POWER_SPIN
)

val rapidTags = setOf(
    LotteryTag.RYCHLA_6
)

// Maps the items of one page; a page holds 10 items.
fun <C, D> mapPageItems(prizes: List<C>, page: Int, mapper: (Int, C) -> D) : List<D> =
    prizes.subList(
        minOf(
            page * 10,
            maxOf(prizes.lastIndex, 0)
        ),
        minOf(
            (page + 1) * 10,
            prizes.count()
        )
    ).mapIndexed { index, prize -> mapper(index, prize) }
