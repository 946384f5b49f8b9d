package app.zodiac;

import bq.a_2;

import bq.b_2;

import org.jetbrains.annotations.NotNull;

// Types with their tracking values
public enum ZodiacWidgetType {
    /**
     * Tracking values are independent of constant names. Renaming an entry keeps its value;
     * editing the string changes it.
     */
    ZODIAC("horoskop"),
    ASTRONOMICAL_CLOCK("orloj");

    // Entries collection for iteration (Kotlin compiler generated)
    private static final a_2 entries = b_2.a(values());

    private final String trackingValue;

    ZodiacWidgetType(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getTrackingValue() {
        return trackingValue;
    }
}
