/*
 * Turns syndicate network responses into app models: mapCylalix converts a marketplace page group
 * by group through mapGroup, and buildDetail converts one group's detail response. Both work out
 * lottery and size from the wager's gameName. List items get their background URL from
 * ThumbnailConverter, keyed by wager id. buildDetail suspends because it fetches the lottery's
 * rules and waits for the first value of the user flow before it builds the result.
 */
package app.cylalix.mapping

import app.bets.model.asTag
import app.money.SyndicateData
import app.money.SyndicatePage
import app.money.SyndicateSizeData
import app.rules.RulesRepository
import app.user.data.TicketRepository
import app.wager.convert.WagerResponseMapper
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import cz.garrimex.loterie.cylalix.services.model.detail.ObreVexResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateResponse
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import kotlinx.coroutines.flow.first
import lottery.syndicate.convert.toSyndicateSize

class SyndicateMapper(
    private val wagerResponseConverter: WagerResponseMapper,
    private val rulesRepository: RulesRepository,
    private val userDao: TicketRepository,
    private val thumbnailConverter: ThumbnailConverter
) {

    private fun mapGroup(
        group: SyndicateGroupResponse,
        sizeItems: Map<SyndicateSize, SyndicateSizeData>,
    ): SyndicateData {
      // The size is resolved together with the game name. sizeItems must hold the resulting
      // SyndicateSize, or getValue below throws NoSuchElementException.
      val syndicateSize = group.size.toSyndicateSize(group.drawSyndicate.wager.gameName)
        // A missing wager id throws IllegalArgumentException here, so one group without an id
        // fails the whole page in mapCylalix. The id also feeds the thumbnail, which needs it to
        // parse as an integer.
        val wagerId = requireNotNull(group.drawSyndicate.wager.id)
        return SyndicateData(
            wagerId = wagerId,
            syndicateSizeData = sizeItems.getValue(syndicateSize),
            numberOfSharesLeft = group.drawSyndicate.unsoldParts,
            deadlineDate = group.deadlineToJoin,
            nameHtml = group.name,
            backgroundUrl = thumbnailConverter.buildThumbnail(
                wagerId = wagerId,
                lotteryTag = syndicateSize.lotteryTag
            ),
            lotteryTag = syndicateSize.lotteryTag,
            partsPerWager = group.drawSyndicate.partsPerWager
        )
    }

    suspend fun buildDetail(
        response: ObreVexResponse
    ) : ObreVex {
        // A game name with no tag throws IllegalStateException here, before any rules or user data
        // are requested.
        val lotteryTag = response.group.drawSyndicate.wager.gameName.asTag() ?: throw IllegalStateException("Unsupported gameName: ${response.group.drawSyndicate.wager.gameName}")
        val rules = rulesRepository.fetchRules(lotteryTag)
        // Suspends until the user flow emits once. The user may be null, and its token decides
        // both isOwner and userOwnShares.
        val user = userDao.getResultsFlow().first()
        return ObreVex(
            id = response.group.id,
            wagerId = response.group.drawSyndicate.wager.id ?: "",
            name = response.group.name,
            isNameGenerated = response.group.name == response.group.drawSyndicate.wager.id,
            isOwner = response.group.leaderId == user?.token,
            ticket = wagerResponseConverter.toTicket(
                wager = response.group.drawSyndicate.wager,
                ticketName = response.group.name,
                rules = rules
            ),
            usersShares = response.group.drawSyndicate.partsPerWager,
            unsoldShares = response.group.drawSyndicate.unsoldParts,
            type = response.group.type,
            size = response.group.size.toSyndicateSize(response.group.drawSyndicate.wager.gameName),
            deadlineToJoin = response.group.deadlineToJoin,
            playerWinning = response.playerWinning,
            memberIds = response.group.members.map { it.id },
            userOwnShares = response.group.members.any { it.id == user?.token }
        )
    }

    fun mapCylalix(
        response: SyndicateResponse,
        sizeItems: Map<SyndicateSize, SyndicateSizeData>
    ): SyndicatePage {
        // Groups keep the response order. The page counts as last when nextPageUrl is null, empty
        // or only whitespace.
        return SyndicatePage(
            items = response.groups.map {
                mapGroup(it, sizeItems)
            },
            lastPage = response.nextPageUrl.isNullOrBlank()
        )
    }
}
