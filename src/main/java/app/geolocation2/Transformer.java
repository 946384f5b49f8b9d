package app.geolocation2;

import kotlin.coroutines.Continuation;

/**
 * Takes a coroutine continuation and returns its result as a plain Object.
 */
public interface Transformer {
    Object transform(Continuation continuation);
}
