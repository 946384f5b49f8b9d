/*
 * Gathers the bet result state; its defaults allow an empty state with no arguments.
 */
package app.betresult

import app.betting.ui.ObveNorBannerConfig

data class BetResultUiState(
    val betInfo: PlacedBetInfo = PlacedBetInfo(),
    val gwBannerConfig: ObveNorBannerConfig? = null,
    val nextBestOffer: List<Any> = emptyList()
)
