/*
 * Singleton whose emptyList returns Kotlin's shared empty read-only list. INSTANCE is created in
 * the static initializer, and the private constructor keeps it the only instance.
 */
package app.branches;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {

    public static final EmptyList INSTANCE;
    private EmptyList() {
    }

    public final List emptyList() {
        return CollectionsKt.emptyList();
    }

    static {
        INSTANCE = new EmptyList();
    }
}
