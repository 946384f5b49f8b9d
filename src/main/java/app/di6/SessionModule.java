package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import w8.Moshi;

public abstract class SessionModule implements Factory {
    /**
     * Takes no inputs and returns the Moshi from RalverexAdModule.instance.
     */
    public static Moshi provideSessionStore() {
        return (Moshi) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideMoshi());
    }
}
