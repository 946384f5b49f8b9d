/*
 * Fetches hot and cold number statistics for a lottery from the heat-level API, caches them
 * through NumberItemDao, and keeps per-lottery heat settings through HeatLevelSettingsDao. Without
 * forcing, loadStatistics serves the cached numbers. When forced, it fetches the sets, keeps only
 * the cold and hot ones, turns each number into a NumberItem tagged with its heat level, and
 * replaces that lottery's cached numbers. fetchStatistics returns the raw sets without storing
 * them.
 */
package app.statistics

import app.heat.di.HeatLevelApi
import app.heatmap.HeatLevelSettings
import app.heatmap.HeatLevelSettingsDao
import app.heatmap.NumberItem
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.board.statistics.ColdNumber
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevelResponse
import cz.garrimex.loterie.ticketui.board.statistics.HotNumber
import cz.garrimex.loterie.ticketui.board.statistics.StatisticsSet
import cz.garrimex.loterie.ticketui.board.statistics.db.NumberItemDao
import kotlin.coroutines.cancellation.CancellationException

class StatisticsRepository(
    private val apiServices: HeatLevelApi,
    private val dao: HeatLevelSettingsDao,
    private val inMemoryDao: NumberItemDao,
) {

    companion object {
        /** Statistics are read from the start of the stored sets. */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * The result of loadStatistics, which leaves heatLevelSettings at null in every path.
     */
    data class HeatLevelResponseWithState(
        val numbers: List<NumberItem>,
        val failed: Boolean = false,
        val heatLevelSettings: HeatLevelSettings? = null
    )

    /**
     * Only the two categories that storeHeatLevels keeps map here; any other key throws
     * IllegalStateException through error.
     */
    private fun toHeatLevel(key: StatisticsCategory): HeatLevel {
        return when (key) {
            StatisticsCategory.COLD_NUMBERS -> ColdNumber()
            StatisticsCategory.HOT_NUMBERS -> HotNumber()
            else -> error("Unable to convert $key to HeatLevel")
        }
    }

    private suspend fun storeHeatLevels(data: HeatLevelResponse, lotteryTag: LotteryTag): List<NumberItem> {
        val keys = listOf(StatisticsCategory.COLD_NUMBERS, StatisticsCategory.HOT_NUMBERS)
        // Sets of other categories are dropped here, so toHeatLevel never receives a key it cannot
        // convert.
        val heatedSets = data.sets.filter { it.key in keys }

        // For example, a cold set with 3 and 7 and a hot set with 12 give three items in set
        // order: 3 and 7 cold, 12 hot.
        val heatedNumbers = buildList {
            heatedSets.forEach { set ->
                addAll(set.numbers.map { number -> NumberItem(number.number, lotteryTag, toHeatLevel(set.key)) })
            }
        }

        // The list returned by replaceNumbers, not heatedNumbers itself, becomes the loaded
        // result.
        return inMemoryDao.replaceNumbers(heatedNumbers, lotteryTag)
    }

    suspend fun fetchStatistics(lotteryTag: LotteryTag): List<StatisticsSet> {
        val response = apiServices.fetchHeatLevels(lotteryTag)
        return response.sets
    }

    /**
     * When nothing is stored for the lottery, a default HeatLevelSettings is returned without
     * being saved.
     */
    suspend fun getHeatLevelSettings(lotteryTag: LotteryTag): HeatLevelSettings {
        return dao.getSettings(lotteryTag).firstOrNull()
            ?: HeatLevelSettings(lotteryTag = lotteryTag)
    }

    suspend fun loadStatistics(lotteryTag: LotteryTag, forced: Boolean): HeatLevelResponseWithState {
        // Without forcing, the cached numbers are served; an empty cache counts as failed.
        if (!forced) {
            val numbers = inMemoryDao.loadNumbers(lotteryTag)
            return HeatLevelResponseWithState(numbers, numbers.isEmpty())
        }
        // Any exception from fetching or storing, other than cancellation, gives an empty, failed result instead of
        // propagating.
        val deferred = runCatching {
            val storedNumbers = apiServices.fetchHeatLevels(lotteryTag)
                .let { data ->
                    storeHeatLevels(data, lotteryTag)
                }

            HeatLevelResponseWithState(storedNumbers)
        }

        return deferred.getOrElse {
            // Cancellation is rethrown so the coroutine still stops, instead of being reported as
            // a failed load.
            if (it is CancellationException) throw it
            HeatLevelResponseWithState(emptyList(), true)
        }
    }

    suspend fun saveHeatLevelSettings(settings: HeatLevelSettings) {
        dao.upsert(settings)
    }
}
