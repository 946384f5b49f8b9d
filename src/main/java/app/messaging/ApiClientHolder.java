package app.messaging;

import dagger.internal.Preconditions;

public abstract class ApiClientHolder implements dagger.internal.Factory {

    /**
     * Returns the map adapter from PushAdapters, passed through Preconditions.checkNotNullFromProvides and then cast.
     */
    public static w8.h_2 getApiClient() {
        return (w8.h_2) Preconditions.checkNotNullFromProvides(PushAdapters.INSTANCE.getMapAdapter());
    }
}
