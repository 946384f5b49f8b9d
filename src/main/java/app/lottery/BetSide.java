package app.lottery;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum BetSide {
    LEFT, MIDDLE, RIGHT;

    /**
     * Created once from values() at class load; getEntries always returns this instance.
     */
    private static final a_2 entries = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
