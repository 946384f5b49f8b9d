package app.messaging;

import Fn.c_2;

public abstract class ApiClientHolder implements Fn.d_2 {

    /**
     * Returns the map adapter from PushAdapters, passed through c_2.c and then cast.
     */
    public static w8.h_2 getApiClient() {
        return (w8.h_2) c_2.c(PushAdapters.INSTANCE.getMapAdapter());
    }
}
