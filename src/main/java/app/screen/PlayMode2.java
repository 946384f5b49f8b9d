package app.screen;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant carries the lowercase string that getValue returns.
 */
public enum PlayMode2 {
    FUN("fun"),
    MONEY("money");

    private final String value;

    PlayMode2(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }


    /**
     * Built once from values() in declaration order.
     */
    private static final bq.a_2 $ENTRIES = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() {
        return $ENTRIES;
    }
}
