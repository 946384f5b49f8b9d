/*
 * Result entry for an add-on board: its game, matched numbers, win amount and optional bonus info.
 */
package app.lottery.results

import app.bets.model.GameKind
import app.bonus.BonusInfo
import java.math.BigDecimal

data class AddonBoardResult(
    val gameName: GameKind,
    val matchingNumbers: List<Int>,
    val win: BigDecimal,
    val addonInfoBox: BonusInfo?,
) : ResultEntry
