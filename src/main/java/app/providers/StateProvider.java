/*
 * Dagger factory helper for the shared Moshi instance; checkNotNullFromProvides turns a null from
 * the module into an exception.
 */
package app.providers;

import com.squareup.moshi.Moshi;

abstract public  class StateProvider implements dagger.internal.Factory {

    /**
     * Returns the result of createMoshi.
     */
    public static Moshi provideState() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MelveDorModule.INSTANCE.createMoshi());
    }
}
