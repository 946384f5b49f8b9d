/*
 * Help topics, with an entries list built once from values() in declaration order.
 */
package app.help;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HelpTopic {
    FAQ,
    OPEN_CYLALIX;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
