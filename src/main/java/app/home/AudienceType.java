/*
 * Two audience variants, DEFAULT and FAMILY; getEntries returns one EnumEntries list built once at
 * class load, in declaration order.
 */
package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AudienceType {
    DEFAULT,
    FAMILY;

    private static final EnumEntries<AudienceType> $ENTRIES;

    static {
        EnumEntries<AudienceType> entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static EnumEntries<AudienceType> getEntries() {
        return $ENTRIES;
    }
}
