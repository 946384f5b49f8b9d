package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.navigation.SportkaShorteningConfig;

public abstract class SportkaShorteningConfigProvider implements d_2 {

    /**
     * Takes no input; every call goes to provideCutoffDate, and the result is cast to
     * SportkaShorteningConfig.
     */
    public static SportkaShorteningConfig provide() {
        return (SportkaShorteningConfig) c_2.c(AppModule.instance.provideCutoffDate());
    }
}
