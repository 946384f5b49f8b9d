/*
 * Translates a networking-layer dice combination into the betting category of the same meaning,
 * one constant to one; toRank only forwards to mapRank.
 */
package app.melvedor;

import app.bet.category.BetCategory;
import lobby.networking.Combination;

public abstract class DiceRankMapper {
    /**
     * Never returns null for a non-null argument, because every branch either returns a constant
     * or throws.
     */
    public static final BetCategory toRank(Combination.KnownCombination knownCombination) {
        return mapRank(knownCombination);
    }

    private static final BetCategory mapRank(Combination.KnownCombination knownCombination) {
        switch (knownCombination) {
            case SIX_OF_A_KIND:
                return BetCategory.SIX_OF_A_KIND;
            case FIVE_OF_A_KIND:
                return BetCategory.FIVE_OF_A_KIND;
            case FOUR_OF_A_KIND:
                return BetCategory.FOUR_OF_A_KIND;
            // The only mapping whose name changes: TRIPLETS becomes TRIPLES.
            case TRIPLETS:
                return BetCategory.TRIPLES;
            case PAIRS:
                return BetCategory.PAIRS;
            case ONES:
                return BetCategory.ONES;
            case TWOS:
                return BetCategory.TWOS;
            case THREES:
                return BetCategory.THREES;
            case FOURS:
                return BetCategory.FOURS;
            case FIVES:
                return BetCategory.FIVES;
            case SIXES:
                return BetCategory.SIXES;
            case STRAIGHT:
                return BetCategory.STRAIGHT;
            case EVEN:
                return BetCategory.EVEN;
            case ODD:
                return BetCategory.ODD;
            case LOW:
                return BetCategory.LOW;
            case HIGH:
                return BetCategory.HIGH;
            default:
                // Runs only for a constant not listed above, and throws rather than returning
                // null; a null argument fails earlier, at the switch, with a NullPointerException.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
