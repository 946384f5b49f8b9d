package cz.garrimex.loterie.scan.db.model

import cz.garrimex.loterie.lottery.LotteryTag

/** A scanned ticket as the history shows it: its ticket row and its scan's metadata (scanned_metadata). */
data class ScannedTicket(
    val ticketId: Long,
    val serialNumber: String?,
    val lotteryTag: LotteryTag,
    val timestamp: Long,
    val wincheckEnabled: Boolean,
)
