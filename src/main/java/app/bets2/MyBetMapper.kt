/*
 * Turns a page of wager responses into a page of bet list items. Wagers with a non-empty syndicate
 * id first get syndicate metadata from the resolver, and then they follow the same mapBet path as
 * the other wagers. mapBet works out one bet outcome from the game status. The badge builder and
 * the claim-state resolver both use that outcome. An unknown game name or an unsupported status
 * throws and fails the whole page.
 */
package app.bets2

import app.bet.ActionState
import app.bet.BetResultType
import app.bets.model.asTag
import app.bet.RepeatAvailable
import app.defaults.convert
import app.lottery.model.GameStatusFilter
import app.navigation.SportkaShorteningConfig
import app.ticket.model.TicketStatus as BetOutcome
import app.ticket.model.TicketType
import bet.badge.DrawTime
import bet.badge.BetBadgeDrawDate
import bet.badge.BetPayableException
import bet.badge.BetBadgeCancelled
import bet.badge.BetBadgeInProgress
import bet.badge.BetBadgeRegularWinning
import bet.page.EvtaVioPage
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetWrapperResponse
import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata
import list.item.BetItem
import resolve.Resolver
import java.math.BigDecimal

class MyBetMapper(
    private val syndicateDependency: Resolver,
    private val sportkaShorteningConfig: SportkaShorteningConfig,
) {
    /**
     * This is suspend only because the syndicate lookup is suspend. The wagers keep their response
     * order.
     */
    suspend fun mapBets(response: MyBetWrapperResponse) =
        EvtaVioPage(
            response
                .wagers
                .map { myBetResponse ->
                    when {
                        // isNullOrEmpty sends an empty syndicate id down the plain path, with no
                        // lookup.
                        !myBetResponse.syndicateId.isNullOrEmpty() -> {
                            mapWithSyndicate(myBetResponse)
                        }
                        else -> {
                            mapBet(myBetResponse)
                        }
                    }
                },
            // A blank next page link means there is nothing more to load
            isLast = response.nextPageUrl.isBlank(),
        )

    private suspend fun mapWithSyndicate(myBetResponse: MyBetResponse): BetItem {
        // The lookup is keyed by the wager id, not by the syndicate id.
        val syndicate = syndicateDependency.fallback(myBetResponse.id)

        return mapBet(myBetResponse, syndicate)
    }

    private fun mapBet(
        myBetResponse: MyBetResponse,
        syndicate: SyndicateMetadata? = null,
    ): BetItem {
        // The outcome is computed once and reused for betType, the badges and the claim state, so
        // all three agree.
        val betStatus = myBetResponse.status.toBetOutcome()
        return BetItem(
            id = myBetResponse.id,
            boardCount = myBetResponse.boardCount,
            status = myBetResponse.status,
            // Check if subscription
            durationType =
                myBetResponse.firstDrawId.resolveBetType(
                    myBetResponse.lastDrawId,
                    !myBetResponse.subscriptionId.isNullOrEmpty(),
                ),
            lotteryTag =
                myBetResponse.gameName.asTag()
                    ?: error("Not supported gameName ${myBetResponse.gameName}"),
            betType = betStatus,
            badges = myBetResponse.buildDetails(betStatus, syndicate),
            systemBetType = myBetResponse.systemBetType,
            lastDrawId = myBetResponse.lastDrawId,
            calleFenState = myBetResponse.resolveClaimInfo(betStatus),
            syndicateMetadata = syndicate,
        )
    }

    // When there is no subscriptionId & first draw id matches the last draw id -> single
    private fun String?.resolveBetType(
        lastDrawId: String?,
        isSubscription: Boolean,
    ): TicketType =
        when {
            // A subscription is checked first, so it stays SUBSCRIPTION even when its first and
            // last draw ids match. Two null draw ids compare equal and give SINGLE.
            isSubscription -> TicketType.SUBSCRIPTION
            this == lastDrawId -> TicketType.SINGLE
            else -> TicketType.PREPAID
        }

    private fun MyBetResponse.resolveClaimInfo(betStatus: BetOutcome): ActionState? {
        // A non-null but empty subscriptionId counts as a subscription here.
        val isSubscription = subscriptionId != null
        return when {
            // OPEN and OPEN_WITH_WIN give no claim state, whatever the draw date or subscription.
            betStatus == BetOutcome.OPEN -> null
            // Bets whose last draw is before the Sportka cutoff date get the special claim behaviour
            lastDrawDate?.toLocalDate()?.isBefore(
                sportkaShorteningConfig.cutoffDate,
            ) == true ||
                isSubscription -> BetResultType
            else -> RepeatAvailable()
        }
    }

    private fun MyBetResponse.buildDetails(
        betStatus: BetOutcome,
        syndicate: SyndicateMetadata?,
    ): List<DrawTime> {
        // Only IN_PROGRESS leaves the prize null. IN_PROGRESS_WITH_WIN still gets one. A
        // syndicate's winAmount takes the place of the wager's totalWinAmount.
        val relevantPrize =
            if (status != GameStatusFilter.IN_PROGRESS) {
                if (syndicate != null) syndicate.winAmount else BigDecimal.valueOf(totalWinAmount)
            } else {
                null
            }
        val convertedPrize = relevantPrize?.convert()
        // This is true only for a converted prize above zero. A null or zero prize gives false.
        val hasWinning =
            convertedPrize?.let {
                it.compareTo(BigDecimal.ZERO) > 0
            } ?: false
        // This covers a win status whose converted prize is not positive, for example a syndicate
        // winAmount of zero.
        val noWinnings =
            status in listOf(GameStatusFilter.FINISHED_WIN, GameStatusFilter.OPEN_WITH_WIN) && !hasWinning

        // listOfNotNull drops each badge whose condition fails and keeps this order. A cancelled
        // bet shows the cancelled badge instead of the draw-date badge.
        return listOfNotNull(
            BetBadgeDrawDate(
                firstDrawDate?.toLocalDate(),
                lastDrawDate?.toLocalDate(),
            ).takeUnless { betStatus == BetOutcome.CANCELLED || it.hasNoDrawDates() },
            BetBadgeCancelled.takeIf { betStatus == BetOutcome.CANCELLED },
            convertedPrize?.let { BetBadgeRegularWinning(it) }?.takeIf { hasWinning },
            BetPayableException(!hasWinning).takeIf { noWinnings },
            BetBadgeInProgress.takeIf { betStatus == BetOutcome.IN_PROGRESS },
        )
    }

    /**
     * IN_PROGRESS_WITH_WIN becomes IN_PROGRESS, so it gets the in-progress badge. Any other status
     * value not listed here throws.
     */
    private fun GameStatusFilter.toBetOutcome(): BetOutcome =
        when (this) {
            GameStatusFilter.CANCELLED -> BetOutcome.CANCELLED
            GameStatusFilter.OPEN,
            GameStatusFilter.OPEN_WITH_WIN,
            -> BetOutcome.OPEN
            GameStatusFilter.IN_PROGRESS,
            GameStatusFilter.IN_PROGRESS_WITH_WIN,
            -> BetOutcome.IN_PROGRESS
            GameStatusFilter.FINISHED_NO_WIN -> BetOutcome.LOST
            GameStatusFilter.FINISHED_WIN -> BetOutcome.WON
            else -> error("BetStatus $this is not supported")
        }
}
