package app.detail;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentSection
{
    LOCAL_METADATA, 
    CONTROLS;
    
    /**
     * Built once at class load from values(), which lists the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries getEntries() {
        return ContentSection.entries;
    }
}
