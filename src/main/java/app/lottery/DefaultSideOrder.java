/*
 * Exposes one fixed list of sides through a getter that returns the same instance on every call.
 */
package app.lottery;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The default order of the bet sides. */
public abstract class DefaultSideOrder {

    /**
     * MIDDLE is first here, unlike BetSide's declaration order LEFT, MIDDLE, RIGHT, so index 0 is
     * MIDDLE and not the ordinal-0 constant.
     */
    private static final List<BetSide> sides =
                 CollectionsKt.listOf(new BetSide[]{BetSide.MIDDLE, BetSide.LEFT, BetSide.RIGHT});

    public static final List<BetSide> getSides() {
        return sides;
    }
}
