/*
 * Enum of three constants whose entries are exposed, in declaration order, through one EnumEntries
 * list built from values() when the class initializes.
 */
package app.json2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MultiValueInputMode {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
