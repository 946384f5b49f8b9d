package app.providers;

import com.squareup.moshi.Moshi;

abstract public  class StateProvider implements dagger.internal.Factory {

    /**
     * The result of createMoshi is cast to Moshi. The cast throws if the type differs.
     */
    public static Moshi provideState() {
        return (Moshi) dagger.internal.Preconditions.checkNotNullFromProvides(MelveDorModule.INSTANCE.createMoshi());
    }
}
