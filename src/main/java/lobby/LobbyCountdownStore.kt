/*
 * Keeps per-lottery bet phases for two placements, the selected lottery id and an expanded flag in
 * state flows, and merges them with repository data into flows the UI collects. refreshCountdowns
 * joins stories, lotteries and lobby-placement quick bets into a sectioned lobby list;
 * refreshLottery joins one lottery's countdown, quick bets and pop-over data into its detail
 * state. The toggle, confirm, cancel, select and expand methods only write the state flows, so a
 * collected flow re-emits with the new values without another fetch. reset clears phases and
 * selection but leaves the expanded flag.
 */
package lobby

import app.betting.BetPhase
import app.betting.nextState
import app.betting.types.DrawInterval
import app.betting.types.GameCategory
import app.betting.types.LobbySection
import app.betting.types.LotteryItem
import app.betting.types.MelveDorWithState
import app.betting.types.ViewMode
import app.lobby2.LobbyApiClient
import app.melledor.ContentState
import app.melledor.MelleDorState
import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Holds the countdown and bet states for the lobby UI.
 */
class LobbyCountdownStore(
    private val configuration: LobbyDataConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val stateUpdateRepository: LobbyRepository = LobbyRepository(
        configuration = configuration,
        requestHeaders = requestHeaders,
    ),
    private val countdownApi: LobbyApiClient = LobbyApiClient(
        baseUrl = configuration.drawInfoBaseUrl,
        requestHeaders = requestHeaders,
    ),
    private val countdownRepository: CountdownRepository = CountdownRepository(countdownApi = countdownApi),
) {
    /**
     * Bet phases keyed by lottery id for the lobby placement; an id with no entry reads as IDLE
     * wherever it is looked up here.
     */
    private val lobbyState = MutableStateFlow<Map<Int, BetPhase>>(emptyMap())
    /**
     * Bet phases for every placement other than the lobby, read by refreshLottery.
     */
    private val melveDorState = MutableStateFlow<Map<Int, BetPhase>>(emptyMap())
    private val selectedLotteryId = MutableStateFlow<Int?>(null)
    private val expandedState = MutableStateFlow(false)

    // The lobby placement uses the lobby state, every other placement the quick bet state.
    private fun stateFlowFor(placement: ViewMode): MutableStateFlow<Map<Int, BetPhase>> =
        if (placement == ViewMode.LOBBY) lobbyState else melveDorState

    /**
     * expandedState is not cleared, so a scroll-to-live-stream request survives a reset.
     */
    fun reset() {
        lobbyState.value = emptyMap()
        melveDorState.value = emptyMap()
        selectedLotteryId.value = null
    }

    /**
     * Returns a flow of the lobby content built from stories, lotteries and quick bets.
     */
    suspend fun refreshCountdowns(): Flow<ContentState> {
        // The one-shot fetch inside flow runs when the result is collected, not when this method
        // is called; each later change of lobbyState re-maps the already fetched list, so a phase
        // change updates the quick bets without fetching again.
        val galleVan = combine(
            flow { emit(stateUpdateRepository.getGalleVan()) },
            lobbyState,
        ) { lotteries, countdowns ->
            lotteries.map { item ->
                MelveDorWithState(
                    melveDorItem = item,
                    state = countdowns[item.id] ?: BetPhase.IDLE,
                )
            }
        }

        val storiesF = stateUpdateRepository.getStoryItems()
        val lotteriesF = stateUpdateRepository.getLotteryItems()

        // combine emits only after all five flows have emitted at least once, then again on any
        // change of one of them; the trailing catch turns an exception from any source or from the
        // mapping into one Error emission, after which the flow ends.
        return combine(
            storiesF,
            lotteriesF,
            galleVan,
            selectedLotteryId,
            expandedState,
        ) { stories, lotteries, melveDorItems, lotteryIdSelected, isExpanded ->
            val oneMins = mutableListOf<LotteryItem>()
            val fiveMins = mutableListOf<LotteryItem>()

            lotteries.forEach { item ->
                when (item.lotteryType) {
                    // Every type other than ONE_MINUTE lands in the five-minute group.
                    DrawInterval.ONE_MINUTE -> oneMins.add(item)
                    else -> fiveMins.add(item)
                }
            }

            // Sections keep a fixed order: stories, then quick bets, one-minute and five-minute
            // groups each with its title only when non-empty, and the stream last; with no quick
            // bets and no lotteries the list holds just stories and the stream.
            buildList {
                add(LobbySection.LobbyStories(stories))

                if (melveDorItems.isNotEmpty()) {
                    add(LobbySection.LobbySectionTitle(GameCategory.QUICK_BETS))
                    add(LobbySection.LobbyGalleVan(melveDorItems, lotteryIdSelected))
                }

                if (oneMins.isNotEmpty()) {
                    add(LobbySection.LobbySectionTitle(GameCategory.ONE_MINUTE_LOTTERIES))
                    add(LobbySection.LobbyLotteries(oneMins))
                }

                if (fiveMins.isNotEmpty()) {
                    add(LobbySection.LobbySectionTitle(GameCategory.FIVE_MINUTE_LOTTERIES))
                    add(LobbySection.LobbyLotteries(fiveMins))
                }

                add(LobbySection.LobbyStream)
            }.let { items ->
                ContentState.Content(
                    components = items,
                    scrollToLiveStream = isExpanded,
                )
            }
        }.catch<ContentState> { emit(ContentState.Error(it)) }
    }

    /**
     * Returns a flow of the detail state of a lottery.
     */
    suspend fun refreshLottery(lottery: LobbyLottery): Flow<MelleDorState> {
        // Same pattern as the lobby list, but against melveDorState, so lobby-placement phases
        // never appear in the detail state.
        val galleVan = combine(
            flow { emit(stateUpdateRepository.getLotteryDetails(lottery)) },
            melveDorState,
        ) { melveDorCtas, countdowns ->
            melveDorCtas.map { item ->
                MelveDorWithState(
                    melveDorItem = item,
                    state = countdowns[item.id] ?: BetPhase.IDLE,
                )
            }
        }

        val countdownsF = stateUpdateRepository.getLotteryCountdown(lottery)

        // No catch is applied here, so an exception from any of the three sources reaches the
        // collector.
        return combine(
            countdownsF,
            galleVan,
            flow { emit(stateUpdateRepository.getLotteryPopOver(lottery)) },
        ) { countdowns, melveDorItems, popoverData ->
            MelleDorState(
                lotteryInfo = countdowns,
                galleVan = melveDorItems,
                promoBox = popoverData,
            )
        }
    }

    /**
     * Fetches the countdowns.
     */
    suspend fun fetchCountdowns() {
        // No state flow of this class changes as a result of this call.
        countdownRepository.fetchCountdowns()
    }

    /**
     * Moves the bet phase of a lottery to its next state.
     */
    fun toggleCountdown(lotteryId: Int, placement: ViewMode) {
        val state = stateFlowFor(placement)
        // A lottery with no entry starts from IDLE, so its first toggle stores IDLE.nextState().
        val currentState = state.value[lotteryId] ?: BetPhase.IDLE
        // Assigning a new map is what makes the state flow emit; a value equal to the current one
        // would be conflated and not emitted.
        state.value = state.value.toMutableMap().apply {
            this[lotteryId] = currentState.nextState()
        }
    }

    /**
     * Marks the bet of a lottery as confirming.
     */
    fun confirmCountdown(lotteryId: Int, placement: ViewMode) {
        val state = stateFlowFor(placement)
        state.value = state.value.toMutableMap().apply {
            // Overwrites whatever phase the lottery had before.
            this[lotteryId] = BetPhase.CONFIRMING
        }
    }

    /**
     * Resets every confirming bet of the placement to idle.
     */
    fun cancelConfirming(melveDorPlacement: ViewMode) {
        val state = stateFlowFor(melveDorPlacement)
        state.value = state.value.toMutableMap().apply {
            // filter builds a separate map, so writing IDLE into the copy while walking its keys
            // does not touch the collection being iterated; for example {1: CONFIRMING, 2: IDLE,
            // 3: CONFIRMING} becomes all IDLE.
            filter { (_, phase) -> phase == BetPhase.CONFIRMING }
                .keys
                .forEach { id -> this[id] = BetPhase.IDLE }
        }
    }

    /**
     * Toggles the expanded state of the quick bets.
     */
    fun toggleExpanded() {
        // Each call flips the flag, which refreshCountdowns passes on as scrollToLiveStream.
        expandedState.value = !expandedState.value
    }

    /**
     * Selects a lottery.
     *
     * @param lotteryId The selected lottery id.
     */
    fun selectLottery(lotteryId: Int) {
        // Not checked against known lotteries; the value is passed as is to the quick-bets section
        // of the lobby list.
        selectedLotteryId.value = lotteryId
    }
}
