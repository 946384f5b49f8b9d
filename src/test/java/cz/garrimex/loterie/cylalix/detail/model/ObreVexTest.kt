/*
 * Tests how ObreVex derives taken and available shares from the SPORTKA_S size's total shares and
 * the unsold count, and whether the user holds every taken share. A helper builds a detail in
 * which only the two share counts vary. It sets userOwnShares from whether usersShares is
 * positive.
 */
package cz.garrimex.loterie.cylalix.detail.model

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime

class ObreVexTest {
    private fun detail(usersShares: Int, unsoldShares: Int) = ObreVex(
        id = "1", wagerId = "15", name = null, isNameGenerated = true, isOwner = false,
        ticket = Ticket(LotteryTag.SPORTKA), usersShares = usersShares, unsoldShares = unsoldShares,
        type = SyndicateType.entries.first(), size = SyndicateSize.SPORTKA_S,
        deadlineToJoin = LocalDateTime.of(2026, 1, 1, 12, 0), playerWinning = null,
        memberIds = emptyList(), userOwnShares = usersShares > 0,
    )

    /** Shares taken are the size's shares less the unsold ones; others may buy every unsold share. */
    @Test
    fun sharesTakenByOthersLeaveEveryUnsoldShareAvailable() {
        val total = SyndicateSize.SPORTKA_S.totalShares
        // With unsold set to total - 5, taken is 5. The user's 2 shares are fewer than 5, so not
        // all taken shares are the user's, and every unsold share stays available.
        val obreVex = detail(usersShares = 2, unsoldShares = total - 5)
        assertEquals(5, obreVex.takenShares)
        assertFalse(obreVex.userOwnsAllTakenShares)
        assertEquals(total - 5, obreVex.availableShares)
    }

    /** A user who holds every taken share may buy one unsold share fewer. */
    @Test
    fun userHoldingEveryTakenShareLeavesOneUnsoldShareBack() {
        val total = SyndicateSize.SPORTKA_S.totalShares
        // With unsold set to total - 3, taken is 3, all of them the user's 3 shares. Available
        // therefore drops by one, from total - 3 to total - 4.
        val obreVex = detail(usersShares = 3, unsoldShares = total - 3)
        assertTrue(obreVex.userOwnsAllTakenShares)
        assertEquals(total - 4, obreVex.availableShares)
    }
}
