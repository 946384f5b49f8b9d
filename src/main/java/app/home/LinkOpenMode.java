package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Ways a link can be opened, BROWSER, WEBVIEW or NONE; getEntries returns a single EnumEntries
 * list created once at class load.
 */
public enum LinkOpenMode {
    BROWSER,
    WEBVIEW,
    NONE;

    private static final EnumEntries<LinkOpenMode> $ENTRIES;

    static {
        EnumEntries<LinkOpenMode> entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static EnumEntries<LinkOpenMode> getEntries() {
        return $ENTRIES;
    }
}
