package app.drawing;

import org.jetbrains.annotations.NotNull;

public enum DrawScreenState {
    EMPTY,
    NORMAL,
    CONFIRMATION,
    IS_DRAWING,
    IS_DRAWN,
    LOADING;

    @NotNull
    public static bq.a_2 getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the enum class loads.
     */
    private static final bq.a_2 entries = bq.b_2.a( values() );
}
