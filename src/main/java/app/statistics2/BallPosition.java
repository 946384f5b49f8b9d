package app.statistics2;

import org.jetbrains.annotations.NotNull;

import app.enums.EnumEntriesFactory;
import app.enums.EnumEntryList;

public enum BallPosition {
    SINGLE,
    LEFT,
    MIDDLE,
    RIGHT;

    /**
     * Built once from values(), so the order is SINGLE, LEFT, MIDDLE, RIGHT.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
