/*
 * Names four draw modes, each carrying the camel-case string returned by getValue. The static
 * entries list is built once from values() when the class loads and keeps declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DrawMode {
    SINGLE_DRAW("singleDraw"),
    MULTI_DRAW("multiDraw"),
    SPORTKA_MH("sportkaMH"),
    STANDING_ORDER("standingOrder");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    DrawMode(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
