/*
 * Stateless singleton whose private constructor stops other classes from creating instances
 * besides INSTANCE.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class EmptyMarker {
    @NotNull
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}
