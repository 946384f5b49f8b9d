package app.messaging;

import dagger.internal.Preconditions;

public abstract class ClientHolder implements dagger.internal.Factory {

    /**
     * Returns the push payload adapter from PushAdapters, passed through Preconditions.checkNotNullFromProvides and then cast.
     */
    public static com.squareup.moshi.JsonAdapter getClient() {
        return (com.squareup.moshi.JsonAdapter) Preconditions.checkNotNullFromProvides(PushAdapters.INSTANCE.getPushPayloadAdapter());
    }
}
