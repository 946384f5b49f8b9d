/*
 * Maps the two supported lottery tags to drawable ids, ic_ball_* as primary and the shamrock or
 * star icon as secondary; any other tag throws IllegalStateException via error.
 */
@file:JvmName("LotteryTagIds")

package lottery.syndicate.convert

import app.resources3.SyndicateResourceIds.DrawableIds
import cz.garrimex.loterie.lottery.LotteryTag

fun LotteryTag.getPrimaryCode(): Int =
    when (this) {
        LotteryTag.SPORTKA -> DrawableIds.ic_ball_sportka
        LotteryTag.EUROJACKPOT -> DrawableIds.ic_ball_eurojackpot
        else -> error("Unsupported lottery tag: ${this.tag}")
    }

fun LotteryTag.getSecondaryCode(): Int =
    when (this) {
        LotteryTag.SPORTKA -> DrawableIds.ic_shamrock_sportka
        LotteryTag.EUROJACKPOT -> DrawableIds.ic_star_eurojackpot
        else -> error("Unsupported lottery tag: ${this.tag}")
    }
