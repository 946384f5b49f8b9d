/*
 * Models the three kinds of story entry, each exposing a title and a progress value. Live-stream
 * and LorbeVex entries default progress to 1.0, while regular ones must always supply it.
 */
package app.betting.types

import cz.garrimex.data.lobby.LobbyLottery

/**
 * Sealed, so a when over Story can cover these three cases without an else branch.
 */
sealed interface Story {
    val title: String
    val progress: Double

    /**
     * Carries the lottery and its countdown state alongside the progress the caller computed.
     */
    data class RegularStory(
        override val title: String,
        val imageUrl: String,
        val lobbyLottery: LobbyLottery,
        val countDown: CountdownState,
        override val progress: Double
    ): Story {

        private val description = "RegularStory ${lobbyLottery.name}"

    }


    data class LiveStreamStory(
        override val title: String,
        override val progress: Double = 1.0
    ): Story {

        private val description = "LiveStreamStory"

    }

    data class LorbeVex(
        override val title: String,
        override val progress: Double = 1.0,
        val imageUrl: String,
        val bonusDetailItem: BonusDetailItem
    ): Story {

        private val description = "LorbeVex ${bonusDetailItem.title}"

    }
}
