package promo

import app.placement.MelveDor
import app.syndicate.fraction.EligibleObveNor

/**
 * One entry of the bet-success page's offer: the quick bets, the golden wheel, or a scratch
 * ticket (which replaces the other entries).
 */
sealed interface PersonalizedBetMapper {
    data class Multiple(val bets: List<MelveDor>) : PersonalizedBetMapper

    data class Single(val bet: EligibleObveNor) : PersonalizedBetMapper

    data class RalverexBet(val ralverex: RalverexWrapper) : PersonalizedBetMapper
}
