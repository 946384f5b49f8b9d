/*
 * Lists three message kinds. The raw string of each one matches its constant name and is read
 * through getRawValue. getEntries returns an EnumEntries list built once from values().
 */
package app.messaging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
    INFO("INFO"),
    PRE("PRE"),
    POS("POS");

    private static final EnumEntries<MessageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    MessageType(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
