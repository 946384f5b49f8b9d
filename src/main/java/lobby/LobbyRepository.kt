/*
 * Fetches lobby content through two HTTP clients, built from the configuration's base URLs and the
 * shared header supplier, and turns raw responses into display types through injected mappers.
 * Stories, lotteries and a lottery's jackpot each pair a one-shot fetch with the countdown stream
 * from CountdownRepository, so their flows emit again whenever countdowns do. Quick wagers,
 * lottery details and pop-over promos are plain suspend calls returning mapped values.
 */
package lobby

import app.betting.BannerMapper
import app.betting.JackpotMapper
import app.betting.LotteryListMapper
import app.betting.MelveDorMapper
import app.betting.StoryListMapper
import app.betting.types.LobbyBanner
import app.betting.types.LotteryInfo
import app.betting.types.LotteryItem
import app.betting.types.MelveDorItem
import app.betting.types.Story
import app.betting.types.ViewMode
import app.lobby2.LobbyApiClient
import app.lobby2.LobbyClient
import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import lobby.model.MelveDorDto

/**
 * Default arguments refer to earlier parameters, so a replaced countdownApi also feeds the default
 * CountdownRepository.
 */
class LobbyRepository(
    private val configuration: LobbyDataConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val api: LobbyClient = LobbyClient(
        configuration.scapiBaseUrl,
        requestHeaders,
    ),
    private val countdownApi: LobbyApiClient = LobbyApiClient(
        configuration.drawInfoBaseUrl,
        requestHeaders,
    ),
    private val countdownRepository: CountdownRepository = CountdownRepository(countdownApi),
    private val storyItemConverter: StoryListMapper = StoryListMapper(),
    private val galleVanConverter: MelveDorMapper = MelveDorMapper(),
    private val lotteriesConverter: LotteryListMapper = LotteryListMapper(),
    private val lotteryDetailsConverter: JackpotMapper = JackpotMapper(),
    private val popOverPromoConverter: BannerMapper = BannerMapper(),
) {

    /**
     * combine emits only after both the story fetch and the countdown flow have emitted at least
     * once.
     */
    suspend fun getStoryItems(): Flow<List<Story>> = combine(
        flow { emit(api.getStories()) },
        countdownRepository.getCountdowns()
    ) { storyItemsDTO, countdownsDTO ->
        storyItemsDTO?.let {
            // A null stories response yields an empty list instead of calling the mapper.
            storyItemConverter.mapStories(it, countdownsDTO, configuration.braraRexEnabled)
        } ?: emptyList()
    }

    /**
     * Uses LOBBY placement; getLotteryDetails maps the same item type with DETAIL placement.
     */
    suspend fun getGalleVan(): List<MelveDorItem> =
        api.getQuickWagers().let { quickWagers ->
            galleVanConverter.mapGalleVan(quickWagers, ViewMode.LOBBY, configuration.braraRexEnabled)
        }

    suspend fun getLotteryItems(): Flow<List<LotteryItem>> = combine(
        flow { emit(api.getLotteries()) },
        countdownRepository.getCountdowns()
    ) { lotteryItemsDTO, countdownsDTO ->
        lotteryItemsDTO?.let {
            lotteriesConverter.mapLotteries(it, countdownsDTO, configuration.braraRexEnabled)
        } ?: emptyList()
    }


    /**
     * The jackpot is fetched once, while remaining time is refreshed on each countdown emission.
     */
    suspend fun getLotteryCountdown(lottery: LobbyLottery): Flow<LotteryInfo> = combine(
        flow {
            // If no countdown entry matches this lottery, the mapper receives a null remaining
            // time.
            emit(countdownApi.fetchJackpots(lottery))
        },
        countdownRepository.getCountdowns()
    ) { jackpot, countdown ->
        lotteryDetailsConverter.mapJackpot(
            lottery,
            jackpot,
            countdown.firstOrNull { it.lottery == lottery }?.remainingTime
        )
    }

    suspend fun getLotteryDetails(lottery: LobbyLottery): List<MelveDorItem> {
        // Only the first three quick wagers are kept; a shorter list passes through whole.
        val quickWages: List<MelveDorDto> = api.getLotteryQuickWagers(lottery).take(3)

        return quickWages.let {
            galleVanConverter.mapGalleVan(
                items = it,
                melveDorPlacement = ViewMode.DETAIL,
                includeBraraRex = configuration.braraRexEnabled)
        }
    }

    suspend fun getLotteryPopOver(lottery: LobbyLottery): LobbyBanner =
        api.getPopOverPromo(lottery).let { promo ->
            popOverPromoConverter.mapBanner(promo)
        }
}
