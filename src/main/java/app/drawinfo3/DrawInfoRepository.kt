package app.drawinfo3

import app.bets.model.DrawSlot
import app.draw.DrawSchedule
import app.draw.Draw
import app.draw.Jackpot
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.lottery.util2.getRelatedTag
import app.lottery.util2.isUnsupported
import app.rules.RulesRepository
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.drawinfoapi.model.response.jackpot.GameJackpotResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import direction.DrawDirection
import java.time.LocalDate
import lottery.rules.LotteryRule
import mappers.toDrawDay
import mappers.toIndex

/**
 * Each public loader widens the requested tag with relatedTags, queries DrawInfoApi and passes the
 * raw response through DrawMapper or JackpotMapper, so callers get domain draws, previews or a
 * jackpot rather than API responses.
 */
class DrawInfoRepository(
    private val drawInfoApiServices: DrawInfoApi,
    private val drawInfoApiConverter: DrawMapper,
    private val rulesRepository: RulesRepository,
    private val jackpotConverter: JackpotMapper,
) {

    // The tag itself plus its related tag, skipping nulls.
    private fun relatedTags(tag: LotteryTag?): List<LotteryTag> {
        return listOfNotNull(tag, tag?.getRelatedTag())
    }

    suspend fun loadAllTags(): List<GameJackpotResponse> {
        // The jackpots of every lottery (no game given). A failed call yields an empty list
        // instead of propagating the error.
        return runCatching {
            drawInfoApiServices.getJackpots()
        }.getOrElse {
            emptyList<GameJackpotResponse>()
        }
    }

    /**
     * Every filter is optional; a null tag makes relatedTags return an empty list, so the
     * lotteries filter is sent empty rather than null.
     */
    suspend fun loadDrawsInRange(
        tag: LotteryTag? = null,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        limit: Int? = null
    ): List<DrawPreview> {
        val tags = relatedTags(tag)
        val response = drawInfoApiServices.getPastDraws(
            lotteries = tags,
            dateFrom = startDate,
            dateTo = endDate,
            numberOfDraws = limit
        )
        return drawInfoApiConverter.mapDrawPreviews(response, count = 1)
    }

    /**
     * fromDrawId is passed as the API's drawId and duration as numberOfDraws, so the result holds
     * at most duration draws counted from that draw.
     */
    suspend fun loadDrawsFromId(
        tag: LotteryTag,
        fromDrawId: Long,
        duration: Int
    ): List<Draw> {
        val tags = relatedTags(tag)
        val drawResponse = drawInfoApiServices.getDraws(
            lotteries = tags,
            drawId = fromDrawId,
            numberOfDraws = duration
        )
        return drawInfoApiConverter.mapDraws(drawResponse)
    }

    private suspend fun loadDrawPreviews(
        rule: LotteryRule,
        tag: LotteryTag,
        fromDate: LocalDate?,
        firstDrawType: DrawSchedule?
    ): List<DrawPreview> {
        // The last duration in the rule sets how many regular draws are loaded; for durations [1,
        // 2, 5] that is 5, and an empty list falls back to 1.
        val primaryAmount = rule.durations.lastOrNull() ?: 1
        val primarySchedule = DrawSchedule.REGULAR
        val primaryPreviews = loadDrawsForCount(tag, primaryAmount, primarySchedule, fromDate, firstDrawType)
        // A single EXTRA-schedule draw is fetched separately, from the same start date and first
        // draw type as the regular ones.
        val extraPreviews = loadDrawsForCount(tag, 1, DrawSchedule.EXTRA, fromDate, firstDrawType)
        // distinctBy keeps the first occurrence, so when both requests return the same drawId the
        // regular preview wins and the extra copy is dropped.
        return (primaryPreviews + extraPreviews).distinctBy { t -> t.drawId }
    }

    private suspend fun loadDrawsForCount(
        tag: LotteryTag? = null,
        count: Int? = null,
        schedule: DrawSchedule? = null,
        fromDate: LocalDate? = null,
        firstDrawType: DrawSchedule? = null,
    ): List<DrawPreview> {
        val tags = relatedTags(tag)
        // The first draw type is converted to an index only when present; otherwise null is sent.
        val drawResponse = drawInfoApiServices.getFutureDraws(tags, count, schedule, fromDate, firstDrawType?.let { p -> p.toIndex() })
        return drawInfoApiConverter.mapDrawPreviews(drawResponse, count = 1)
    }

    suspend fun getCountDownSeconds(tag: LotteryTag): Long {
        // The predicate always matches, so this takes the first entry for the tag.
        val countDownResponse = drawInfoApiServices.getCountDown(listOf(tag)).firstOrNull { t -> true }
        // An empty countdown response yields 0 seconds.
        return countDownResponse?.seconds ?: 0
    }

    suspend fun loadDefaultDraws(tag: LotteryTag): List<DrawPreview> {
        // One EXTRA-schedule draw starting today, with no first draw type.
        return loadDrawsForCount(tag, 1, DrawSchedule.EXTRA, LocalDate.now(), null)
    }

    suspend fun loadDrawPreviewsForTag(tag: LotteryTag, fromDate: LocalDate? = null, firstDrawType: DrawSchedule? = null): List<DrawPreview> {
        // Unsupported tags return before the rules are fetched, so neither the rules nor the draw
        // API is called.
        if (tag.isUnsupported()) return emptyList()
        val rule = rulesRepository.fetchRules(tag)
        return loadDrawPreviews(rule, tag, fromDate, firstDrawType)
    }

    suspend fun loadDrawsForDrawId(
        tag: LotteryTag,
        drawId: Long?
    ): Draw? {
        val tags = relatedTags(tag)
        val drawsResponse = drawInfoApiServices.getDraws(
            lotteries = tags,
            drawId = drawId,
        )
        // Only the first mapped draw is returned; null when the API gives none.
        return drawInfoApiConverter.mapDraws(drawsResponse).firstOrNull()
    }

    suspend fun getJackpotForTag(tag: LotteryTag): Jackpot {
        val jackpotResponse = drawInfoApiServices.getJackpots(tag).firstOrNull { t -> true }
        // When the API returns no jackpot, the null response is still passed to the mapper.
        return jackpotConverter.map(jackpotResponse)
    }

    suspend fun loadDrawsForTicket(ticket: Ticket): List<Draw> {
        // An UNKNOWN lottery returns an empty list without any API call.
        if (ticket.lotteryTag == LotteryTag.UNKNOWN) {
            return emptyList()
        }
        val tags = relatedTags(ticket.lotteryTag)
        // The first draw date becomes midnight of that day for the dateFrom filter.
        val from = ticket.firstDrawDate?.atStartOfDay()
        val firstDrawType = ticket.firstDrawPattern?.let { fts -> fts.toDrawDay() }
        // Null when no slot of the ticket's pattern maps to a draw day.
        val drawTypes = mapPatternsToDrawTypes(ticket.drawPattern)
        val count = ticket.duration
        val drawResponse = drawInfoApiServices.getDraws(
            lotteries = tags,
            dateFrom = from,
            drawId = ticket.firstDrawId,
            firstDrawIndex = firstDrawType,
            pattern = drawTypes,
            numberOfDraws = count,
            direction = DrawDirection.FORWARD,
        )
        return drawInfoApiConverter.mapDraws(drawResponse)
    }

    private fun mapPatternsToDrawTypes(patterns: List<DrawSlot>): List<DrawSchedule>? {
        // Slots whose toDrawDay result is null are dropped.
        val types = patterns.mapNotNull { p -> p.let { pattern -> pattern.toDrawDay() } }
        // An empty result becomes null, so the pattern filter is sent as null rather than as an
        // empty list.
        return types.takeIf { t -> t.isNotEmpty() }
    }
}
