/*
 * Enumerates lobby section kinds (category title, stories, stream, GalleVan list and lottery
 * group), each exposing a label-like string.
 */
package app.betting.types

sealed interface LobbySection {
    data class LobbySectionTitle(val type: GameCategory): LobbySection{
        val name = type.name
    }

    data class LobbyStories(val stories: List<Story>): LobbySection {
        val label = "Stories"
    }
    data object LobbyStream: LobbySection {
        val label = "LiveStream"
    }
    /**
     * firstVisibleItemPosition defaults to null when no position is passed.
     */
    data class LobbyGalleVan(val galleVan: List<Any>, val firstVisibleItemPosition: Int? = null): LobbySection {
        val label = "GalleVan"
    }

    data class LobbyLotteries(val lotteries: List<LotteryItem>): LobbySection {
        /**
         * Reads the first lottery's draw interval name, so an empty lotteries list throws
         * NoSuchElementException at construction.
         */
        val lotteryName = lotteries.first().lotteryType.name
    }
}
