package app.di;

import Zp.Continuation;

public interface ComponentProvider {

    /**
     * Shaped as a Kotlin suspend function: the caller passes a Continuation and may get back a
     * suspension marker.
     */
    Object provide(Continuation continuation);
}
