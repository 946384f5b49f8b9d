/*
 * Names two content sections; getEntries returns a Kotlin EnumEntries list, built once from
 * values() at class load, in declaration order.
 */
package app.detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContentSection
{
    LOCAL_METADATA, 
    CONTROLS;
    
    private static final EnumEntries<ContentSection> entries = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<ContentSection> getEntries() {
        return ContentSection.entries;
    }
}
