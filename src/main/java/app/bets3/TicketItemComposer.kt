/*
 * Turns a lottery Ticket into the ordered list of rows a ticket screen shows, one group of rows
 * for each BetField in the configuration. compose does all the suspending work first: it fetches
 * the price, the lottery rules, the draw previews and an optional jackpot for the upsell. It then
 * passes these to sectionsFor, which maps each field to its own builder, and flattens the results
 * in configuration order. Builders return null for rows that don't apply, and those nulls stay in
 * the result list. Subscription tickets take a separate path: they hide the per-draw detail rows
 * and show a subscription card built by subscriptionItems.
 */
package app.bets3

import app.bet.category.EurojackpotBoard
import app.bet.category.EuromilionyBoard
import app.bet.category.LannoriaBoard
import app.bet.category.BraraRexBoard
import app.bet.category.R6Board
import app.bet.category.SportkaBoard
import app.bets.model.DrawSlot
import app.board.Board
import app.board.SystemBoard
import app.board.items.AddBoardItem
import app.board.items.AddonLotteryItem
import app.board.items.Appearance
import app.board.items.BetIdItem
import app.board.items.BetUpsellItem
import app.board.items.BoardItem
import app.board.items.BoardR6AddSubGameItem
import app.board.items.BoardR6SubGameItem
import app.board.items.DayPattern
import app.board.items.DrawDateItem
import app.board.items.DrawIdItem
import app.board.items.DrawsCaptionType
import app.board.items.DrawsItem
import app.board.items.DurationItem
import app.board.items.FavouriteBetNameItem
import app.board.items.InfoBoxItem
import app.board.items.ListItem
import app.board.items.NonDayPattern
import app.board.items.Pattern
import app.board.items.PriceBoosterItem
import app.board.items.SectionTitleItem
import app.board.items.SubscriptionDrawDateItem
import app.board.items.SubscriptionDrawDateItem.DrawDateType
import app.board.items.SubscriptionDrawPatternsItem
import app.board.items.SubscriptionLotteryIdItem
import app.board.items.SubscriptionLotteryNameItem
import app.board.items.SubscriptionNameItem
import app.board.items.SubscriptionPriceItem
import app.board.items.TicketPriceItem
import app.draw.DrawSchedule
import app.draw.Jackpot
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.EvenOddSubGame.EvenOddType
import app.draw.subgame.ListPrizeInfo
import app.draw.subgame.SmallHighSubGame
import app.draw.subgame.SmallHighSubGame.SmallHighType
import app.drawinfo3.DrawInfoRepository
import app.cyrilia.TicketTitleFormatter
import app.lottery.LotteryGroups
import app.math.WinningsCalculator
import app.rules.RulesRepository
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import java.time.LocalDate
import lottery.rules.LotteryRule

/**
 * Keeps no state between calls besides its injected dependencies, so each compose call fetches
 * rules, previews and jackpot again.
 */
class TicketItemComposer(
    private val priceCalculator: WinningsCalculator,
    private val rulesRepository: RulesRepository,
    private val drawInfoRepository: DrawInfoRepository,
    private val ticketDrawsComposer: TicketDrawFilter,
    private val subscriptionNameComposer: TicketTitleFormatter,
) {

    /**
     * Lotteries in this set never show a prize booster row, either in the PRICE_BOOSTER section or
     * on the subscription card.
     */
    private val noBoosterTags = setOf(LotteryTag.EXTRA_RENTA, LotteryTag.POWER_SPIN)

    /**
     * @param ticketPriceOverride when set, used as the price instead of the one from [WinningsCalculator].
     */
    suspend fun compose(ticket: Ticket, configuration: TicketUiConfiguration = TicketUiConfiguration.defaultConfig, showDetails: Boolean = false, ticketPriceOverride: BigDecimal? = null): List<ListItem?> {
        // An override, even BigDecimal.ZERO, skips the calculator completely.
        val price = ticketPriceOverride ?: priceCalculator.calculateTicketPayout(ticket)
        val rules = rulesRepository.fetchRules(ticket.lotteryTag)
        // All draw-related sections share these previews, which are loaded from the ticket's first
        // draw date and the time slot of its first draw pattern.
        val previews = drawInfoRepository.loadDrawPreviewsForTag(
            ticket.lotteryTag,
            ticket.firstDrawDate,
            ticket.firstDrawPattern?.mapDrawTime()
        )

        // Fetched up front because sectionsFor is not suspending; the list is empty unless the
        // upsell field is configured and the ticket qualifies.
        val ejUpsellItems = buildEjUpsellItems(configuration, ticket)

        // Output order follows configuration.items, and each field can add zero, one or several
        // rows.
        return configuration.items.asSequence()
            .map {
                sectionsFor(
                    it,
                    ticket,
                    rules,
                    price,
                    previews,
                    ejUpsellItems,
                    configuration.items.contains(BetField.ADD_SUB_GAME),
                    showDetails
                )
            }
            .flatten()
            .toList()
    }

    private fun sectionsFor(
        field: BetField,
        ticket: Ticket,
        rules: LotteryRule,
        price: BigDecimal,
        previews: List<DrawPreview>,
        ejUpsellItems: List<Jackpot>,
        addSubGame: Boolean,
        showDetails: Boolean
    ): List<ListItem?> {
        // Any field without a branch here, ADD_SUB_GAME for example, produces no rows.
        return when (field) {
            BetField.FAVOURITE_BET_NAME -> listOf(favouriteNameItem(ticket))
            BetField.BET_TITLE -> listOf(SectionTitleItem(SectionTitleItem.SectionType.BET_DETAILS))
            // keepIfNotSubscribed empties these lists for subscription tickets, because the
            // subscription card covers those details.
            BetField.DRAW_DATE_OR_ID -> listOf(drawDateItem(ticket, previews)).keepIfNotSubscribed(ticket)
            BetField.BET_ID -> listOf(betIdItem(ticket)).keepIfNotSubscribed(ticket)
            BetField.DURATION -> listOf(durationItem(ticket)).keepIfNotSubscribed(ticket)
            BetField.DRAWS_TO_PLACE, BetField.DRAWS_PLACED -> listOf(
                drawsPlacedItem(
                    ticket,
                    previews,
                    field
                )
            ).keepIfNotSubscribed(ticket)

            // This goes through map and not filter so the slot stays as null. For example, an
            // EXTRA_RENTA ticket with a booster yields [null].
            BetField.PRICE_BOOSTER -> listOf(prizeBoosterItem(ticket)).keepIfNotSubscribed(ticket).map {
                if (noBoosterTags.contains(ticket.lotteryTag)) {
                    null
                } else {
                    it
                }
            }

            BetField.PRICE -> listOf(priceItem(price))
            BetField.BOARDS_TITLE -> listOf(SectionTitleItem(SectionTitleItem.SectionType.BOARDS))
            BetField.BOARDS, BetField.BOARDS_WITH_COMBINATIONS -> boardsItems(
                ticket,
                rules,
                field,
                addSubGame
            )

            BetField.ADD_BOARD -> listOf(addBoardItem(ticket, rules))
            BetField.ADDON_VIEW, BetField.ADDON_EDIT -> listOf(addonItem(ticket, field))

            BetField.SPORTKA_EJ_UPSELL -> listOf(ejUpsellItem(ticket, ejUpsellItems, rules))
            BetField.SUBSCRIPTION -> subscriptionItems(ticket, previews, price, showDetails)
            BetField.INFO_BOX -> listOf(InfoBoxItem)
            else -> emptyList()
        }
    }

    private fun subscriptionItems(
        ticket: Ticket,
        previews: List<DrawPreview>,
        price: BigDecimal,
        showDetails: Boolean
    ): List<ListItem?> {
        // Only tickets with an end draw date count as subscriptions; every other ticket gets no
        // subscription rows.
        if (ticket.subscriptionEndDrawDate == null) return emptyList()

        val list = listOf(
            SubscriptionNameItem(
                name = ticket.name ?: subscriptionNameComposer.formatTitle(ticket),
                isDefaultName = ticket.name == null,
                changeEnabled = ticket.isActiveSubscription
            ),
            SubscriptionLotteryNameItem(ticket.lotteryTag),
            SubscriptionDrawDateItem(
                date = ticket.subscriptionCreationDate ?: LocalDate.now(),
                type = DrawDateType.CREATION,
                cardItemAppearance = Appearance.MIDDLE
            ),
            SubscriptionDrawPatternsItem(
                drawPatterns = ticket.drawPattern,
                lotteryTag = ticket.lotteryTag
            ),
            if (showDetails) SubscriptionLotteryIdItem(ticket.id.toString()) else null,
            SubscriptionDrawDateItem(
                date = ticketDrawsComposer.filterDraws(ticket, previews).first().drawDateTime.toLocalDate(),
                type = DrawDateType.CLOSEST,
                cardItemAppearance = Appearance.MIDDLE
            ),
            SubscriptionDrawDateItem(
                date = requireNotNull(ticket.subscriptionEndDrawDate),
                type = DrawDateType.END,
                cardItemAppearance = Appearance.BOTTOM,
                changeEnabled = ticket.isActiveSubscription
            ),
            price.takeIf { showDetails }?.let { SubscriptionPriceItem(it) },
            prizeBoosterItem(ticket).takeIf { !noBoosterTags.contains(ticket.lotteryTag) }
        )

        return list
    }

    /**
     * A known draw id takes precedence over dates. Without either a draw id or a first draw date,
     * the result is null.
     */
    private fun drawDateItem(ticket: Ticket, previews: List<DrawPreview>): ListItem? {
        if (ticket.firstDrawId != null) {
            return DrawIdItem(ticket.firstDrawId!!.toLong(), ticket.duration)
        }
        return ticket.firstDrawDate?.let {
            // The last filtered preview gives the end of the range shown next to the first draw,
            // so this expects at least one preview.
            val preview = ticketDrawsComposer.filterDraws(ticket, previews).last()
            DrawDateItem(
                lotteryTag = ticket.lotteryTag,
                firstDrawDate = it,
                firstDrawPattern = ticket.firstDrawPattern,
                lastDrawDate = preview.drawDateTime.toLocalDate(),
                lastDrawPattern = preview.drawTimeSlot(),
            )
        }
    }

    /**
     * Noon is checked before evening. A preview with neither flag has no slot.
     */
    private fun DrawPreview.drawTimeSlot(): DrawSlot? = when {
        isNoon -> DrawSlot.NOON
        isEvening -> DrawSlot.EVENING
        else -> null
    }

    private fun durationItem(ticket: Ticket): DurationItem {
        // Lotteries in noDrawTags get no draws row (drawsPlacedItem returns null for them), so the
        // duration card stands alone as SINGLE. Otherwise it is the TOP card of the group.
        val alone = LotteryGroups.noDrawTags.contains(ticket.lotteryTag)

        return DurationItem(
            lotteryTag = ticket.lotteryTag,
            duration = ticket.duration,
            drawPattern = ticket.drawPattern,
            firstDrawPattern = ticket.firstDrawPattern,
            appearance = if (alone) Appearance.SINGLE else Appearance.TOP
        )
    }

    /**
     * Null when the ticket has no id yet.
     */
    private fun betIdItem(ticket: Ticket) = ticket.id?.let { BetIdItem(it.toLong()) }

    private fun drawsPlacedItem(
        ticket: Ticket,
        previews: List<DrawPreview>,
        field: BetField
    ): DrawsItem? {
        if (LotteryGroups.noDrawTags.contains(ticket.lotteryTag)) return null

        // DRAWS_PLACED is the only other field routed here, so it gets the PLACED caption.
        val type = when (field) {
            BetField.DRAWS_TO_PLACE -> DrawsCaptionType.TO_PLACE
            else -> DrawsCaptionType.PLACED
        }

        val filtered = ticketDrawsComposer.filterDraws(ticket, previews)

        // groupBy keeps the order in which keys first appear. For example, previews on Tue, Fri
        // and Tue give {Tue: 2 previews, Fri: 1}.
        val grouped = filtered.groupByDrawPattern()
        return DrawsItem(
            lotteryTag = ticket.lotteryTag,
            draws = grouped,
            drawsCaptionType = type
        )
    }

    /** Groups each [DrawPreview] by its day of week, or by its schedule for noon, evening and extra draws. */
    private fun List<DrawPreview>.groupByDrawPattern(): Map<Pattern, List<DrawPreview>> =
        groupBy { preview ->
            when {
                // Noon and evening are checked before the weekday, so a Tuesday noon draw goes
                // into the NOON group and not into Tuesday.
                preview.isNoon -> NonDayPattern(DrawSchedule.NOON)
                preview.isEvening -> NonDayPattern(DrawSchedule.EVENING)
                preview.pattern == DrawSchedule.EXTRA -> NonDayPattern(DrawSchedule.EXTRA)
                else -> DayPattern(preview.drawDateTime.dayOfWeek)
            }
        }

    private fun addonItem(ticket: Ticket, field: BetField): ListItem? {
        return when (field) {
            BetField.ADDON_VIEW -> addonViewItem(ticket)
            BetField.ADDON_EDIT -> addonEditItem(ticket)
            else -> null
        }
    }

    /**
     * The edit row appears whenever the ticket has an addon, whether or not it is played.
     */
    private fun addonEditItem(ticket: Ticket): AddonLotteryItem? = ticket.addonLottery?.let {
        AddonLotteryItem(
            it,
            viewType = 10
        )
    }

    private fun addonViewItem(
        ticket: Ticket
    ): AddonLotteryItem? {
        val addon = ticket.addonLottery
        // The view row appears only for an addon that is actually played.
        return if (addon != null && addon.isPlayed) AddonLotteryItem(
            addon,
            viewType = 2
        ) else null
    }

    private fun favouriteNameItem(
        ticket: Ticket
    ): FavouriteBetNameItem? {
        val name = ticket.name
        return if (name != null) {
            FavouriteBetNameItem(name, ticket.lotteryTag)
        } else null
    }

    private fun boardsItems(
        ticket: Ticket,
        rules: LotteryRule,
        field: BetField,
        addSubGame: Boolean
    ): List<ListItem?> {
        // Rows from all boards are collected in ticket order into one list.
        val boardItems = mutableListOf<ListItem?>()

        // R6 and BraraRex boards expand into their own row types. All other boards give one row
        // each, numbered by their index in the ticket.
        ticket.boards.forEachIndexed { index, board ->
            val items: List<ListItem?> = when (board) {
                is R6Board ->
                    gameBetItems(board, rules, addSubGame)

                is BraraRexBoard -> {
                    // For these boards the rows depend on the ticket's prize booster and not on
                    // the board's index.
                    prizeBoosterBoards(board, ticket)
                }

                else -> {
                    boardItem(
                        index,
                        ticket,
                        rules,
                        board,
                        field
                    )
                }
            }
            boardItems.addAll(items)
        }

        return boardItems
    }

    /**
     * One single-position board item per prize booster level of the ticket (one when no booster is set).
     */
    private fun prizeBoosterBoards(board: BraraRexBoard, ticket: Ticket): List<ListItem?> {
        // A null booster gives one row. With booster 3, rows are indexed 0, 1 and 2, each SINGLE
        // with a zero base price. Zero or a negative value gives no rows.
        val boosterCount = ticket.prizeBooster ?: 1
        val allItems = mutableListOf<ListItem?>()
        repeat(boosterCount) { i ->
            allItems.add(BoardItem(i, Appearance.SINGLE, board, ticket.lotteryTag, BigDecimal.ZERO))
        }

        return allItems
    }

    private fun prizeBoosterItem(
        ticket: Ticket
    ): PriceBoosterItem? {
        val boosterRank = ticket.prizeBooster
        // No booster rank means no row.
        return boosterRank?.let { PriceBoosterItem(value = it.toInt()) }
    }

    private fun priceItem(
        price: BigDecimal
    ): TicketPriceItem {
        return TicketPriceItem(price)
    }

    private fun boardItem(
        index: Int,
        ticket: Ticket,
        rules: LotteryRule,
        board: Board,
        field: BetField
    ): List<ListItem?> {
        // With 3 boards, indexes 0, 1 and 2 map to TOP, MIDDLE and BOTTOM; a lone board is SINGLE.
        val boardPosition = boardPosition(index, ticket.boards.size)
        val combinations = rules.boardCombinations(board)
        // Combinations are always computed but reach the row only for BOARDS_WITH_COMBINATIONS;
        // for other fields the row has none.
        val combinationsValue = if (field == BetField.BOARDS_WITH_COMBINATIONS) combinations else null
        return listOf(
            BoardItem(
                index = index,
                appearance = boardPosition,
                board = board,
                lotteryTag = ticket.lotteryTag,
                basePrice = rules.basePrice,
                numberOfCombinations = combinationsValue
            )
        )
    }

    private fun gameBetItems(
        board: R6Board,
        rules: LotteryRule,
        addSubGame: Boolean
    ): List<ListItem?> {
        val items = mutableListOf<ListItem?>()
        // Walks the sub-games in R6Game declaration order, so the rows always come in that order.
        R6Game.entries.forEach {
            var sector: ListItem? = null
            when (it) {
                R6Game.MAIN -> {
                    // The fallback values (empty numbers, EVEN, SMALL) only let the item be built;
                    // it is discarded when the board doesn't play that sub-game.
                    val subGame = ListPrizeInfo(board.numbers ?: emptyList())
                    // Each sub-game's price is its own multiplier times the rule's base price. For
                    // example, multiplier 2 and base 20 give 40.
                    val basePrice = board.amountMultiplier.multiply(rules.basePrice)
                    val boardItem = BoardR6SubGameItem(subGame, basePrice)
                    if (board.hasNumbers()) {
                        sector = boardItem
                    }
                }

                R6Game.EVEN_ODD -> {
                    val subGame = EvenOddSubGame(board.evenOdd ?: EvenOddType.EVEN)
                    val basePrice = board.evenOddMultiplier.multiply(rules.basePrice)
                    val boardItem = BoardR6SubGameItem(subGame, basePrice)
                    if (board.hasEvenOdd()) {
                        sector = boardItem
                    }
                }

                R6Game.SMALL_HIGH -> {
                    val subGame = SmallHighSubGame(board.smallHigh ?: SmallHighType.SMALL)
                    val basePrice = board.smallHighMultiplier.multiply(rules.basePrice)
                    val boardItem = BoardR6SubGameItem(subGame, basePrice)
                    if (board.hasSmallHigh()) {
                        sector = boardItem
                    }
                }
            }
            // A sub-game the board doesn't play becomes an "add" placeholder only when
            // ADD_SUB_GAME is configured; otherwise it is left out. A board with numbers only and
            // the flag set yields MAIN, then add EVEN_ODD, then add SMALL_HIGH.
            if (sector == null && addSubGame) {
                val addSubGameItem = BoardR6AddSubGameItem(it)
                sector = addSubGameItem
            }

            if (sector != null) items.add(sector)
        }
        return items
    }

    private fun addBoardItem(
        ticket: Ticket,
        rules: LotteryRule
    ): AddBoardItem? {
        // The number of boards already on the ticket is also passed to the new row.
        val boards = ticket.boards
        val boardsCount = boards.count()

        val canAddBoard = rules.maxBoards > boardsCount
        val board = boards.firstOrNull()
        // Tickets whose first board is of a system board type never offer adding a board.
        if (board?.boardType is SystemBoard)
            return null
        // With maxBoards 10 and 4 boards this yields AddBoardItem(4); at 10 boards it yields null.
        return if (canAddBoard) AddBoardItem(boardsCount) else null
    }

    private fun boardPosition(index: Int, count: Int) = when {
        count == 1 -> Appearance.SINGLE
        index == 0 -> Appearance.TOP
        index == count - 1 -> Appearance.BOTTOM
        else -> Appearance.MIDDLE
    }

    private fun ejUpsellItem(
        ticket: Ticket,
        ejUpsellItems: List<Jackpot>,
        rules: LotteryRule
    ): BetUpsellItem? {
        // Only the first fetched jackpot is used, and a missing one means no upsell row.
        val jackpot = ejUpsellItems.firstOrNull()?.value
        val isAlreadyUpsold = ticket.addonLottery?.isPlayed == true
        // Eligibility is checked again here, so the row also depends on the current board count.
        if (!ticket.isEuroJackpotUpsellEligible(rules)) return null
        if (jackpot == null) return null

        return BetUpsellItem(
            ticket.lotteryTag,
            jackpot,
            rules.maxBoards - ticket.boards.size,
            isAlreadyUpsold
        )
    }

    private suspend fun buildEjUpsellItems(configuration: TicketUiConfiguration, ticket: Ticket): List<Jackpot> {
        // A failure here is outside runCatching, so it propagates out of compose.
        val rules = rulesRepository.fetchRules(ticket.lotteryTag)
        val upsellRequested = configuration.items.contains(BetField.SPORTKA_EJ_UPSELL)
        // Any failure while loading the jackpot becomes an empty list, so the upsell row is just
        // left out.
        return runCatching {
            if (upsellRequested &&
                ticket.isEuroJackpotUpsellEligible(rules)
            ) listOf(
                drawInfoRepository.getJackpotForTag(ticket.lotteryTag)
            ) else emptyList()
        }.getOrElse {
            emptyList()
        }
    }

    /** Upsell applies to Sportka tickets with at least 5 boards or Eurojackpot tickets with at least 3, unless already full. */
    private fun Ticket.isEuroJackpotUpsellEligible(rules: LotteryRule): Boolean {
        // A full ticket is never eligible, and this check runs before the per-lottery thresholds.
        // For example, a Sportka ticket with 5 of 10 boards qualifies, while a Eurojackpot ticket
        // with 2 boards does not.
        if (boards.size == rules.maxBoards) return false
        if (lotteryTag == LotteryTag.SPORTKA && boards.size >= 5) return true
        return lotteryTag == LotteryTag.EUROJACKPOT && boards.size >= 3
    }

    /**
     * Keeps the list as it is for ordinary tickets and drops all its rows for subscription
     * tickets.
     */
    private fun <T : Any?> List<T>.keepIfNotSubscribed(ticket: Ticket): List<T> =
        if (ticket.subscriptionEndDrawDate != null) emptyList() else this

}

/**
 * Combinations come from the rule for the number of picks. Lannoria counts figures and sums
 * together, and other board types have none.
 */
private fun LotteryRule.boardCombinations(board: Board): Int? = when (board) {
    is LannoriaBoard -> valueFor(board.figures.size + board.sums.size)
    is SportkaBoard -> valueFor(board.numbers.size)
    is EurojackpotBoard -> valueFor(
        board.primaryNumbers.size,
        board.secondaryNumbers.size
    )
    is EuromilionyBoard -> valueFor(
        board.primaryNumbers.size,
        board.secondaryNumbers.size
    )
    else -> null
}
