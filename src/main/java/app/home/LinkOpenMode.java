package app.home;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * NONE is a real constant, so switches over this enum need to handle it.
 */
public enum LinkOpenMode {
    BROWSER,
    WEBVIEW,
    NONE;

    private static final a_2 $ENTRIES;

    static {
        a_2 entries = b_2.a(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
