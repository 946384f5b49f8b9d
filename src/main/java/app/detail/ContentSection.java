package app.detail;

import org.jetbrains.annotations.NotNull;

public enum ContentSection
{
    LOCAL_METADATA, 
    CONTROLS;
    
    /**
     * Built once at class load from values(), which lists the constants in declaration order.
     */
    private static final bq.a_2 entries = bq.b_2.a(values());
    
    @NotNull
    public static bq.a_2 getEntries() {
        return ContentSection.entries;
    }
}
