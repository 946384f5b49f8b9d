package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Dark or light theme choice, as returned by CarouselItem.getTheme; getEntries returns one
 * EnumEntries list created once at class load.
 */
public enum ThemeMode {
    DARK,
    LIGHT;

    private static final EnumEntries<ThemeMode> $ENTRIES;

    static {
        EnumEntries<ThemeMode> entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }
}
