package app.input;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MouseButton {
    LEFT,
    MIDDLE,
    RIGHT;

    /**
     * values() lists constants in declaration order, so reordering them changes what reaches
     * EnumEntriesKt.enumEntries.
     */
    private static final EnumEntries<MouseButton> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MouseButton> getEntries() {
        return entries;
    }
}
