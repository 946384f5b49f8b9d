package app.messaging;

import dagger.internal.Preconditions;

public abstract class ApiClientHolder implements dagger.internal.Factory {

    /**
     * Returns the map adapter from PushAdapters, passed through Preconditions.checkNotNullFromProvides and then cast.
     */
    public static com.squareup.moshi.JsonAdapter getApiClient() {
        return (com.squareup.moshi.JsonAdapter) Preconditions.checkNotNullFromProvides(PushAdapters.INSTANCE.getMapAdapter());
    }
}
