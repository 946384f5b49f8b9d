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
import lottery.syndicate.convert.SyndicateSizeMapper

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
      val syndicateSize = SyndicateSizeMapper.toSyndicateSize(group.size, group.drawSyndicate.wager.gameName)
        // Throws IllegalArgumentException when the wager has no id. The list item needs a real id
        // to build its thumbnail, unlike buildDetail, which falls back to "".
        val wagerId = requireNotNull(group.drawSyndicate.wager.wagerId)
        return SyndicateData(
            wagerId = wagerId,
            sizeItems = sizeItems.getValue(syndicateSize),
            takeAmount = group.drawSyndicate.takeAmount,
            endDate = group.deadlineToJoin,
            leaderName = group.name,
            thumbnailUrl = thumbnailConverter.buildThumbnail(
                wagerId = wagerId,
                lotteryTag = syndicateSize.lotteryTag
            ),
            lotteryTag = syndicateSize.lotteryTag,
            price = group.drawSyndicate.price
        )
    }

    /**
     * Builds the detail screen model. Rules are fetched before mapping because the ticket
     * conversion needs them.
     */
    suspend fun buildDetail(
        response: ObreVexResponse
    ) : ObreVex {
        // An unknown game name fails the whole detail instead of giving a partial result.
        val lotteryTag = response.group.drawSyndicate.wager.gameName.asTag() ?: throw IllegalStateException("Unsupported gameName: ${response.group.drawSyndicate.wager.gameName}")
        val rules = rulesRepository.fetchRules(lotteryTag)
        // Suspends until the repository emits once. The user may be null, and both user checks
        // then compare against a null token.
        val user = userDao.resultsFlow.first()
        return ObreVex(
            id = response.group.id,
            wagerId = response.group.drawSyndicate.wager.wagerId ?: "",
            name = response.group.name,
            isManagedByUser = response.group.name == response.group.drawSyndicate.wager.wagerId,
            isLeadedByUser = response.group.leaderId == user?.token,
            ticket = wagerResponseConverter.toTicket(
                wagerResponse = response.group.drawSyndicate.wager,
                lotteryName = response.group.name,
                rulesData = rules
            ),
            price = response.group.drawSyndicate.price,
            takeAmount = response.group.drawSyndicate.takeAmount,
            userCount = response.group.type,
            size = SyndicateSizeMapper.toSyndicateSize(response.group.size, response.group.drawSyndicate.wager.gameName),
            endDate = response.group.deadlineToJoin,
            playerWinning = response.playerWinning,
            members = response.group.members.map { it.id },
            isJoinedByUser = response.group.members.any { it.id == user?.token }
        )
    }

    fun mapCylalix(
        response: SyndicateResponse,
        sizeItems: Map<SyndicateSize, SyndicateSizeData>
    ): SyndicatePage {
        return SyndicatePage(
            items = response.groups.map {
                mapGroup(it, sizeItems)
            },
            isLastPage = response.nextPageUrl.isNullOrBlank()
        )
    }
}
