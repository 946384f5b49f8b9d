package app.ralverex;

import Fn.d_2;

import android.content.Context;

import app.consent4.UserConsentRepository;
import app.di5.SessionHeaders;
import app.favourites.BetListRepository;

public abstract class AppComponentFactory implements d_2 {
    public static BetListRepository createComponent(Context context, RalverexConfiguration ralverexConfiguration, SessionHeaders sessionHeaders, UserConsentRepository userConsentRepository) {
        // The result of Fn.c_2.c is cast to BetListRepository; any other type throws
        // ClassCastException.
        return (BetListRepository) Fn.c_2.c(RalverexHeaderModule.instance.provideHeaderStore(context, ralverexConfiguration, sessionHeaders, userConsentRepository));
    }
}
