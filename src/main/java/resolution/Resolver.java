package resolution;

import kotlin.coroutines.Continuation;

/**
 * Takes a coroutine continuation and returns its result as a plain Object.
 */
public interface Resolver {
    Object resolve(Continuation continuation);
}
