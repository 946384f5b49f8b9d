/*
 * Pairs each fit mode with a fixed string, returned by getJsonValue, so FIX_1X1DOT825, for
 * instance, yields "1x1.825". getEntries exposes the constants as a Kotlin EnumEntries list built
 * once from values(), in declaration order.
 */
package app.image;

import org.jetbrains.annotations.NotNull;

public enum ImageFitMode
{
    FIX_1X1("1x1"), 
    FIX_2X1("2x1"), 
    FIX_1X2("1x2"), 
    FIX_1X1DOT825("1x1.825"), 
    FIX_1X0DOT5("1x0.5"), 
    FIT_IMAGE("fitImage");
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String jsonValue;
    
    private ImageFitMode(final String jsonValue) {
        this.jsonValue = jsonValue;
    }
    
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ImageFitMode.entries;
    }
    
    @NotNull
    public final String getJsonValue() {
        return this.jsonValue;
    }
}
