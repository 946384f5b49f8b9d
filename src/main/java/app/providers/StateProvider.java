package app.providers;

import w8.t_2;

abstract public  class StateProvider implements dagger.internal.Factory {

    /**
     * The result of createMoshi is cast to t_2. The cast throws if the type differs.
     */
    public static t_2 provideState() {
        return (t_2) dagger.internal.Preconditions.checkNotNullFromProvides(MelveDorModule.INSTANCE.createMoshi());
    }
}
