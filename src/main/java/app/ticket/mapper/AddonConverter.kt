package app.ticket.mapper

import addon.board.AddonBoard
import app.bets.model.AddonLottery
import app.ticket2.AddonEntity

/** Stores a ticket's add-on lottery in its own row and reads it back; no add-on gives no row. */
class AddonConverter {
    fun toEntity(addonLottery: AddonLottery?, ticketId: Long): AddonEntity? = addonLottery?.let {
        AddonEntity(
            ticketId = ticketId,
            lotteryTag = it.lotteryTag,
            played = it.isPlayed,
            boardType = it.board.boardType,
            generated = it.board.isGenerated,
            numbers = it.board.numbers,
        )
    }

    fun toAddonLottery(addonEntity: AddonEntity?): AddonLottery? = addonEntity?.let {
        AddonLottery(
            lotteryTag = it.lotteryTag,
            board = AddonBoard(boardType = it.boardType, isGenerated = it.generated, numbers = it.numbers),
            isPlayed = it.played,
        )
    }
}
