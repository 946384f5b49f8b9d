package cz.garrimex.loterie.lotteries.lobby.onboarding

import androidx.annotation.StringRes
import cz.garrimex.loterie.R

/** The fast lotteries tutorial's pages, in their order (a page's ordinal + 1 is its tracked number). */
enum class LayoutIds(@StringRes val text: Int) {
    FIRST(R.string.lobby_onboarding_page_1),
    SECOND(R.string.lobby_onboarding_page_2),
    THIRD(R.string.lobby_onboarding_page_3),
}
