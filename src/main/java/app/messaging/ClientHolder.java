package app.messaging;

import dagger.internal.Preconditions;

public abstract class ClientHolder implements dagger.internal.Factory {

    /**
     * Returns the push payload adapter from PushAdapters, passed through Preconditions.checkNotNullFromProvides and then cast.
     */
    public static w8.h_2 getClient() {
        return (w8.h_2) Preconditions.checkNotNullFromProvides(PushAdapters.INSTANCE.getPushPayloadAdapter());
    }
}
