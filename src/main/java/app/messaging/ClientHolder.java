package app.messaging;

import Fn.c_2;

public abstract class ClientHolder implements Fn.d_2 {

    /**
     * Returns the push payload adapter from PushAdapters, passed through c_2.c and then cast.
     */
    public static w8.h_2 getClient() {
        return (w8.h_2) c_2.c(PushAdapters.INSTANCE.getPushPayloadAdapter());
    }
}
