package app.placement;

import org.jetbrains.annotations.NotNull;

/**
 * Constants listed in the order IDLE, CONFIRMING, LOADING, PLACED.
 */
public enum PlacementState {
    IDLE, CONFIRMING, LOADING, PLACED;

    /**
     * Built once from values(), so entries keep the declaration order above.
     */
    private static final bq.a_2 entries = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() { return entries; }
}
