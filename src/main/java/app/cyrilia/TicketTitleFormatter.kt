/*
 * Builds a ticket's title from the subtitle that its lottery tag gives for the context.
 */
package app.cyrilia

import android.content.Context
import app.lottery.util2.getLotteryTagSubtitle
import cz.garrimex.loterie.ticket.Ticket

class TicketTitleFormatter(private val context: Context) {

    fun formatTitle(ticket: Ticket): String =
        ticket.lotteryTag.getLotteryTagSubtitle(context)
}
