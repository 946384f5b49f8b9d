/*
 * Builds a syndicate order from either a Syndicate or a SyndicateRequest, sends it to the cylalix
 * API and returns the created wager id, or an empty string when the response has none. Both public
 * methods go through buildCreateRequest, which reads the share offer, the rules and the wager
 * conversion. The API is then called, a notification is sent if asked for, and the user handler is
 * refreshed. Any failure in that sequence is rethrown through errorConverter. Only after that does
 * checkUserAccess run, so its exception comes after the remote call has already succeeded.
 */
package cylalix

import app.betting.error.IgtErrorMapper
import app.betting.error.UnexpectedRuntimeException
import app.di.factories.CylalixApiService
import app.lottery.util2.getRelatedTag
import app.product.ProductType
import app.remote.RemoteSource
import app.rules.RulesRepository
import app.syndicate.SyndicateRequest
import app.syndicate.cache.SyndicateOfferCache
import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.cylalix.services.model.create.request.CreateSyndicateRequest
import cz.garrimex.loterie.cylalix.services.model.create.request.DrawSyndicateRequest
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import java.math.BigDecimal
import lottery.syndicate.convert.toDetailModel
import lottery.syndicate.convert.toSizeCategory
import syndicate.notify.SyndicateNotifier

class SyndicateRequestService(
    private val notificationRepository: SyndicateNotifier,
    private val cylalixApiServices: CylalixApiService,
    private val wagerRequestConverter: WagerRequestMapper,
    private val errorConverter: IgtErrorMapper,
    private val rulesRepository: RulesRepository,
    private val syndicateSizeCache: SyndicateOfferCache,
    private val userHandler: RemoteSource
) {

    // Throws when the user handler reports true, otherwise passes the id through unchanged.
    private suspend fun checkUserAccess(id: String): String {
        if (userHandler.fetchData()) {
            throw UnexpectedRuntimeException()
        }
        return id
    }

    private suspend fun buildCreateRequest(request: SyndicateRequest): CreateSyndicateRequest {
        val offer = syndicateSizeCache.getOffer(request.size)
        val pricePerShare = offer.pricePerShare
        val lotteryTag = request.ticket.lotteryTag
        val tag = request.ticket.lotteryTag.getRelatedTag()

        // Rules are fetched for both the ticket's own lottery tag and the tag derived from it by
        // getRelatedTag.
        val ticketRules = rulesRepository.fetchRulesForTags(lotteryTag, tag)
        val shares = request.numberOfShares
        val shareBigDecimal = BigDecimal.valueOf(shares.toLong())
        // Total price is the offer's price per share times the requested share count; for example
        // 25 per share and 4 shares gives 100.
        val totalPrice = pricePerShare.multiply(shareBigDecimal)
        // Boards are flagged on the request's own ticket before conversion so the wager request is
        // built from syndicate boards (Board's one flag: generated, sent as a quick pick).
        request.ticket.boards.forEach { it.isGenerated = true }

        val wagerRequest =
            wagerRequestConverter.toWagerRequest(request.ticket, totalPrice, ticketRules, ProductType.SYNDICATE)

        // The share count travels alongside the converted wager so the draw part of the request
        // carries both.
        val drawRequest = DrawSyndicateRequest(shares, wagerRequest)

        return CreateSyndicateRequest(
            id = request.syndicateId,
            name = request.syndicateName,
            size = request.size.toSizeCategory(),
            type = request.type,
            drawSyndicate = drawRequest
        )
    }

    private suspend fun createSyndicateInternal(syndicate: Syndicate, notify: Boolean): String {
        // The return inside this inline runCatching block exits the function directly on success.
        // Exceptions from conversion, the API call, the notification or the refresh all reach
        // getOrElse and are rethrown as mapped errors.
        return runCatching {
            val syndicateRequestModel = syndicate.toDetailModel()
            val createdSyndicate = cylalixApiServices.createSyndicate(buildCreateRequest(syndicateRequestModel))

            if (notify) {
                notificationRepository.sendNotification(
                    id = createdSyndicate.drawSyndicate.wager.id ?: "",
                    drawDate = createdSyndicate.deadlineToJoin,
                )
            }

            // The refresh runs only after the API call and any notification have completed without
            // throwing.
            userHandler.fetchDataWithRefresh(true)
            return createdSyndicate.drawSyndicate.wager.id ?: ""
        }.getOrElse {
            throw errorConverter.mapError(it)
        }
    }

    private suspend fun submitSyndicate(request: SyndicateRequest, notify: Boolean): String =
        runCatching {
            // Unlike createSyndicateInternal, this path takes the request as given and sends it
            // through updateSyndicate rather than createSyndicate.
            val createdSyndicate = cylalixApiServices.updateSyndicate(buildCreateRequest(request))
            if (notify) {
                notificationRepository.sendNotification(
                    id = createdSyndicate.drawSyndicate.wager.id ?: "",
                    drawDate = createdSyndicate.deadlineToJoin,
                )
            }
            userHandler.fetchDataWithRefresh(true)
            createdSyndicate.drawSyndicate.wager.id ?: ""
        }.getOrElse {
            throw errorConverter.mapError(it)
        }

    /**
     * Runs syndicate creation request and if succeeded, calls [RemoteSource.fetchDataWithRefresh] on the user handler.
     *
     * @param notify flag that represents if remote notification should be sent
     *
     * Throws exception if creation syndicate fails
     */
    suspend fun createSyndicate(syndicate: Syndicate, notify: Boolean): String {
        val syndicateId = createSyndicateInternal(syndicate, notify)
        return checkUserAccess(syndicateId)
    }

    suspend fun createSyndicateFromTicket(
        request: SyndicateRequest,
        notify: Boolean
    ): String {
        // The returned value is the wager id from the update response, checked for user access
        // before it is handed back.
        val syndicateId = submitSyndicate(request, notify)
        return checkUserAccess(syndicateId)
    }
}
