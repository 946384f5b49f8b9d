package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import consent.service.ConsentRepository;
import consent.service.BravoVelConfiguration;
import app.di5.SessionHeaders;

public abstract class ConsentRepositoryProvider implements d_2 {

    /**
     * Passes the context, preference center configuration and session headers unchanged to
     * provideDorsalinClient, and casts the result to ConsentRepository.
     */
    public static ConsentRepository provide(Context context, BravoVelConfiguration bravoVelConfiguration, SessionHeaders sessionHeaders) {
        return (ConsentRepository) c_2.c(AppModule.instance.provideDorsalinClient(context, bravoVelConfiguration, sessionHeaders));
    }
}
