/*
 * Converts subscription responses into a ticket model and into the ranked rows of a subscription
 * list, and composes display items for a ticket. The list path maps each response to an active or
 * closed row and gives at most one active row a warning hint. It then groups the rows under an
 * active header and a closed header, adding a placeholder to any empty group. The ticket path
 * resolves the lottery tag, the addon and the prize booster from the response template.
 */
package subscription2

import addon.board.AddonBoard
import app.bets.model.AddonLottery
import app.bets.model.GameKind
import app.bets.model.asTag
import app.bets3.BetField
import app.bets3.TicketItemComposer
import app.bets3.TicketUiConfiguration
import app.board.Board
import app.board.items.ListItem
import app.subscription.EmptySubscriptionItem
import app.subscriptions3.ActiveSubscription
import app.subscriptions3.ClosedSubscription
import app.subscriptions3.RankedItem
import app.subscriptions3.MySubscriptionHeader
import app.syndicate.model2.SyndicateStatus
import cz.garrimex.loterie.bettingapi.model.response.evtavio.AddonWagerResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import app.lottery.util2.getRelatedTag
import java.time.LocalDate

class SubscriptionTicketMapper(private val composer: TicketItemComposer) {

    /**
     * This fixed field order is what composeTicket hands to the composer.
     */
    private val layout = TicketUiConfiguration(
        listOf(
            BetField.BET_TITLE,
            BetField.SUBSCRIPTION,
            BetField.BOARDS_TITLE,
            BetField.BOARDS,
            BetField.ADDON_VIEW,
        )
    )

    /**
     * For EXTRA_RENTA the multiplier is the first board's stake divided by the rule's base price,
     * so a stake of 60 over a base of 20 gives 3. Other lotteries read the template's multiplier
     * directly. The template must have at least one board.
     */
    private fun resolveMultiplier(rule: LotteryRule, tag: LotteryTag, response: SubscriptionResponse): Int? {
        return when (tag) {
            LotteryTag.EXTRA_RENTA -> {
                val stake = response.template.boards.first().stake
                val multiplier = stake?.divide(rule.basePrice)
                multiplier?.toInt()
            }
            else -> response.template.multiplier
        }
    }

    /**
     * withWarning reflects any current error on the response. withWarningHint comes from the
     * caller's once-per-list decision.
     */
    private fun toActiveSubscription(response: SubscriptionResponse, warn: Boolean) =
        ActiveSubscription(
            withWarning = response.currentError != null,
            lotteryTag = response.template.gameName.asTag() ?: LotteryTag.UNKNOWN,
            name = response.name,
            endDate = response.endTime,
            id = response.id,
            withWarningHint = warn,
            response = response
        )

    private fun toClosedSubscription(response: SubscriptionResponse) =
        ClosedSubscription(
            lotteryTag = response.template.gameName.asTag() ?: LotteryTag.UNKNOWN,
            name = response.name, id = response.id,
            response = response
        )

    private fun resolveTag(gameName: GameKind): LotteryTag {
        return gameName.asTag() ?: error("Unsupported gameName $gameName")
    }

    /**
     * Returns null unless the addon response, its game name, its boards and its played flag are
     * all present. Only the first addon board is kept, with its selections parsed as integers. A
     * game name with no tag, or a tag with no related addon, throws.
     */
    private fun toAddon(response: AddonWagerResponse?): AddonLottery? {
        val addonGameName = response?.gameName
        val addonBoards = response?.boards
        val addonPlayed = response?.addonPlayed
        return if (addonGameName != null && addonBoards != null && addonPlayed != null) {
            val addonLottery = resolveTag(addonGameName)
            val addonTag =
                checkNotNull(addonLottery.getRelatedTag()) { "Given $addonLottery does not have addon specified." }

            val addonBoard =
                addonBoards.first()
                    .let { AddonBoard(isGenerated = it.quickpick, numbers = it.primarySelections.map(String::toInt)) }
            AddonLottery(addonTag, addonBoard, addonPlayed)
        } else {
            null
        }
    }

    /**
     * Sorts with ActiveFirstComparator, then moves the first row carrying the warning hint to the
     * top. The cast requires every row to be an ActiveSubscription, which holds for the active
     * partition passed in.
     */
    private fun sortActiveFirst(list: List<RankedItem>): List<RankedItem> {
        val targetList = list.sortedWith(ActiveFirstComparator()).toMutableList()
        val badOne = targetList.firstOrNull { (it as ActiveSubscription).withWarningHint }
        if (badOne != null) {
            targetList.remove(badOne)
            targetList.add(0, badOne)
        }
        return targetList
    }


    /**
     * A missing creation date falls back to today, a missing lock flag to false, and an unknown
     * game name to LotteryTag.UNKNOWN.
     */
    fun toTicket(rule: LotteryRule, subscription: SubscriptionResponse, boards: List<Board>): Ticket {
        val responseTemplate = subscription.template
        val lotteryTag = responseTemplate.gameName.asTag() ?: LotteryTag.UNKNOWN

        return Ticket(lotteryTag,
            id = subscription.id.toLong(),
            boards = boards.toMutableList(),
            drawPattern = responseTemplate.drawNames ?: emptyList(),
            addonLottery = toAddon(responseTemplate.addonWagers?.firstOrNull()),
            subscriptionEndDrawDate = subscription.endTime,
            subscriptionCreationDate = subscription.created ?: LocalDate.now(),
            isActiveSubscription = subscription.status == SyndicateStatus.ACTIVE,
            name = subscription.name,
            prizeBooster = resolveMultiplier(rule, lotteryTag, subscription),
            isLocked = subscription.isLocked ?: false)
    }

    /**
     * When withWarning is true, every hint is suppressed. Otherwise the first active response with
     * a current error gets the hint. An empty input returns an empty list with no headers.
     */
    fun toListItems(subscriptions: List<SubscriptionResponse>, withWarning: Boolean): List<RankedItem> {
        var withWarned = false
        val rankedItems = subscriptions.map { response ->

            val warn = !withWarning && response.currentError != null && !withWarned
            if (response.status == SyndicateStatus.ACTIVE && response.currentError != null) {
                withWarned = true
            }
            when (response.status) {
                SyndicateStatus.ACTIVE -> toActiveSubscription(response, warn)
                SyndicateStatus.CLOSED -> toClosedSubscription(response)
            }
        }

        val (active, closed) = rankedItems.partition { it is ActiveSubscription }

        val resultList = mutableListOf<RankedItem>()

        if (rankedItems.isNotEmpty()) {
            resultList.add(MySubscriptionHeader(MySubscriptionHeader.SubscriptionState.ACTIVE))
            if (active.isNotEmpty())
                resultList.addAll(sortActiveFirst(active))
            else {
                resultList.add(EmptySubscriptionItem(true))
            }

            resultList.add(MySubscriptionHeader(MySubscriptionHeader.SubscriptionState.CLOSED))
            if (closed.isNotEmpty())
                resultList.addAll(closed)
            else {
                resultList.add(EmptySubscriptionItem(false))
            }
        }

        return resultList.toList()
    }

    /**
     * Maps each item to true when it is an ActiveSubscription without a warning, and to false
     * otherwise. Because false orders before true, active rows with a warning sort first, and the
     * stable sort keeps the original order among equal rows.
     */
    class ActiveFirstComparator : Comparator<RankedItem> {
        override fun compare(o1: RankedItem?, o2: RankedItem?): Int {
            val active1 = (o1 as? ActiveSubscription)?.withWarning == false
            val active2 = (o2 as? ActiveSubscription)?.withWarning == false
            return active1.compareTo(active2)
        }

    }

    suspend fun composeTicket(ticket: Ticket): List<ListItem> {
        return composer.compose(ticket, layout, true).filterNotNull()
    }
}
