package app.splash.types;

import bq.EnumEntries;
import bq.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SplashStep {
    LOGO,
    SWITCH;

    /**
     * Made once from values(); callers all receive the same entries object.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
