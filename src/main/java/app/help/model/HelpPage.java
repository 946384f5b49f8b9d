/*
 * Enumerates the two help pages, tutorial and sign post, with a cached Kotlin EnumEntries list.
 */
package app.help.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HelpPage {
    TUTORIAL,
    SIGN_POST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
