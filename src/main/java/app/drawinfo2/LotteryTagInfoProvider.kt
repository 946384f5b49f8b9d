/*
 * Derives per-tag lottery settings from the shared board-type map and the tag sets in
 * FilterDefaults, holding no state of its own.
 */
package app.drawinfo2

import app.board.SystemBoard
import app.lottery.guide.ControlState
import app.lottery.guide.DrawVideo
import app.lottery.guide.HowToPlay
import app.lottery.metadata.LocalLotteryMetadata
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults
import app.bets.model.LotteryBoardTypes

class LotteryTagInfoProvider {

    fun getLotteryTagItems(lotteryTag: LotteryTag): List<Any> {
        // A tag missing from the board-type map gives an empty list.
        return LotteryBoardTypes.INSTANCE.boardTypes[lotteryTag] as List<Any>? ?: emptyList()
    }

    fun getLotteryTagSections(lotteryTag: LotteryTag) = buildList<ControlState> {
        // The draw video section comes first and only for tags in drawVideoTags; how-to-play is
        // always added.
        DrawVideo(lotteryTag)
            .takeIf { lotteryTag in FilterDefaults.drawVideoTags() }
            ?.let(::add)

        HowToPlay(lotteryTag)
            .also(::add)
    }

    fun getLotteryTagState(lotteryTag: LotteryTag): LocalLotteryMetadata {
        // System betting is on when any board type is a SystemBoard, off when the tag has none.
        return LocalLotteryMetadata(
            lotteryTag = lotteryTag,
            onlineBettingEnabled = FilterDefaults.onlineBettingTags().contains(lotteryTag),
            systemBettingEnabled = (LotteryBoardTypes.INSTANCE.boardTypes[lotteryTag] as List<Any>?)?.any { it is SystemBoard }
                ?: false,
            hasCylalix = FilterDefaults.syndicateTags().contains(lotteryTag),
            favouriteTicketBettingEnabled = FilterDefaults.favouriteTicketBettingTags().contains(lotteryTag),
            hasMelveDorAvailable = FilterDefaults.melveDorTags().contains(lotteryTag)
        )
    }
}
