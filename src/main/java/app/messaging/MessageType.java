package app.messaging;

import bq.a_2;
import bq.b_2;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
    INFO("INFO"),
    PRE("PRE"),
    POS("POS");

    private static final a_2 entries = b_2.a(values());

    @NotNull
    private final String rawValue;

    /**
     * getRawValue returns the text given here, and renaming a constant does not change it.
     */
    MessageType(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
