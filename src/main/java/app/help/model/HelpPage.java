package app.help.model;

import bq.EnumEntries;
import bq.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HelpPage {
    TUTORIAL,
    SIGN_POST;

    /**
     * Created a single time from values(); getEntries() returns that instance.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
