/*
 * Enumerates the two splash steps, logo then switch. Here the entries list is typed as EnumEntries
 * of SplashStep.
 */
package app.splash.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SplashStep {
    LOGO,
    SWITCH;

    private static final EnumEntries<SplashStep> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SplashStep> getEntries() {
        return entries;
    }
}
