/*
 * Two draw times, each holding a short lowercase code from getValue; getEntries returns a list of
 * both, built once in declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DrawTime {
    AFT("aft"),
    EVN("evn");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    DrawTime(String value) {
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
