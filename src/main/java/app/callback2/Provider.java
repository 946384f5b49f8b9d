package app.callback2;

import kotlin.coroutines.Continuation;

public interface Provider {

    /**
     * The result is an untyped Object, so callers must cast it themselves.
     */
    public abstract Object get(Continuation continuation);

}
