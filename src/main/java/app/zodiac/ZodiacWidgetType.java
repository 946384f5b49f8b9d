/*
 * Defines two widget types, each carrying a fixed tracking string set through the constructor. The
 * constants are also exposed as a cached EnumEntries list in declaration order.
 */
package app.zodiac;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


import org.jetbrains.annotations.NotNull;

// Types with their tracking values
public enum ZodiacWidgetType {
    ZODIAC("horoskop"),
    ASTRONOMICAL_CLOCK("orloj");

    // Entries collection for iteration (Kotlin compiler generated)
    private static final EnumEntries<ZodiacWidgetType> entries = EnumEntriesKt.enumEntries(values());

    private final String trackingValue;

    ZodiacWidgetType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    @NotNull
    public static EnumEntries<ZodiacWidgetType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getTrackingValue() {
        // Returns the constructor argument unchanged; for example, ASTRONOMICAL_CLOCK yields
        // "orloj".
        return trackingValue;
    }
}
