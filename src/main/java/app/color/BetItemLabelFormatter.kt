/*
 * Builds the display label for a bet item. When the item has a syndicate name, that name is the
 * whole label. Otherwise the label joins a bet-type part and a ticket-type part with the given
 * separator. The bet-type part depends on the lottery: Rychla 6 turns the system bet type into a
 * game name, Power Spin turns it into a mode name or a draw count, and every other lottery uses
 * the board count as a plural. The ticket-type part comes from the duration type.
 */
package app.color

import android.content.Context
import app.resources.R
import app.ticket.model.TicketType
import cz.garrimex.loterie.bettingapi.moshiadapter.SystemBetTypeAdapter
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import list.item.BetItem

class BetItemLabelFormatter(
    private val context: Context,
    private val betItem: BetItem,
    private val boardDurationSeparator: String,
) {
    fun formatText(): String {
        // Falls back to the default label when the item has no syndicate metadata or when the
        // syndicate's name is null.
        return betItem.syndicateMetadata?.name ?: buildDefaultLabel()
    }

    private fun buildDefaultLabel(): String {
        val betType =
            when (betItem.lotteryTag) {
                // The resolved game yields a string resource id, which getString turns into text.
                LotteryTag.RYCHLA_6 -> resolveR6GameLabel().let(context::getString)
                LotteryTag.POWER_SPIN -> buildValueLabel()
                else ->
                    betItem.boardCount?.let { quantity ->
                        context.resources.getQuantityString(
                            R.plurals.draw_count_label,
                            quantity,
                            quantity,
                        )
                    }
            }
        val ticketTypeLabel =
            context.getString(
                when (betItem.durationType) {
                    TicketType.SINGLE -> R.string.type_ticket
                    TicketType.PREPAID -> R.string.type_prepaid_ticket
                    TicketType.SUBSCRIPTION -> R.string.type_ticket_subscription
                },
            )
        // listOfNotNull drops a null bet type, so no stray separator is added for it.
        return listOfNotNull(betType, ticketTypeLabel).joinToString(boardDurationSeparator)
    }

    private fun buildValueLabel(): String {
        // With no system bet type, the Power Spin part is an empty string.
        val type = betItem.systemBetType?.value ?: return ""
        return when (type) {
            "Red",
            "Blue",
            "Green",
            -> context.getString(R.string.power_spin_mode_color_name)
            "Low",
            "High",
            -> context.getString(R.string.r6_mode_small_high_name)
            "Symbol",
            -> context.getString(R.string.power_spin_mode_symbol_name)
            else -> type.toIntOrNull()?.let { quantity ->
                context.resources.getQuantityString(
                    R.plurals.play_draw_count_label,
                    quantity,
                    quantity,
                )
            }
        }.orEmpty()
    }

    private fun resolveR6GameLabel(): Int {
        // Throws IllegalStateException when SystemBetTypeAdapter.toR6Game returns null, so a
        // Rychla 6 item must carry a system bet type it can map.
        val r6Game = SystemBetTypeAdapter.toR6Game(betItem.systemBetType) ?: error("invalid state of bet")
        return when (r6Game) {
            R6Game.EVEN_ODD -> R.string.r6_mode_even_odd_name
            R6Game.SMALL_HIGH -> R.string.r6_mode_small_high_name
            R6Game.MAIN -> R.string.r6_mode_main_name
        }
    }
}
