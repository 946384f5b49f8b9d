/*
 * Extends a composition instance with the operations that drive it. These cover setting content,
 * recording reads and writes, testing and recording invalidations, applying or enqueueing changes,
 * and bracketing a pass with prepare, start and end compose.
 */
package app.compose.runtime;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface CompositionSession extends CompositionInstance {
    boolean hasInvalidations(Set invalidations);

    void setContent(Function2 content);

    void recordWrite(Object w0);

    boolean hasPendingChanges();

    void recordReadOf(Object w0);

    void applyChanges(FilterDb changes);

    Object runInCompositionScope(CompositionSession session, int i, Function0 func);

    boolean isComposing();

    void recordInvalidations(Set invalidations);

    void invalidateAll();

    void dispose();

    void startCompose();

    void prepareCompose();

    void endCompose();

    void invokeSafely(Function0 func);

    void enqueueApply(List changes);
}
