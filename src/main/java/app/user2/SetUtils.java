/*
 * Static helpers over raw sets: copying (null stays null), narrowing to one value, and a union
 * into a new HashSet that skips null operands.
 */
package app.user2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

abstract class SetUtils {
    static Set copyOf(final Set source) {
        if (source == null) return null;
        return new HashSet<>(source);
    }

    static Set narrowTo(final Set source, final Object value) {
        // When the value is absent, the source itself is returned, not a copy.
        return source.contains(value)
                ? new HashSet<>(Collections.singletonList(value))
                : source;
    }

    static Set union(final Set a, final Set b) {
        final Set result = new HashSet();
        if (a != null) result.addAll(a);
        if (b != null) result.addAll(b);
        return result;
    }
}
