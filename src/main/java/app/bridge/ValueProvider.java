package app.bridge;

import kotlin.coroutines.Continuation;

public interface ValueProvider {

    /**
     * Suspend-style call: the result may be the value itself or a suspension marker.
     */
    Object provide(Continuation continuation);
}
