package app.input;

import org.jetbrains.annotations.NotNull;

public enum MouseButton {
    LEFT,
    MIDDLE,
    RIGHT;

    /**
     * values() lists constants in declaration order, so reordering them changes what reaches
     * bq.b_2.a.
     */
    private static final bq.a_2 entries = bq.b_2.a(values());

    @NotNull
    public static bq.a_2 getEntries() {
        return entries;
    }
}
