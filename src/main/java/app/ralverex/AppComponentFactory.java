/*
 * Dagger factory helper: createComponent asks RalverexHeaderModule for a header store built from
 * the context, configuration, session headers and consent repository, and returns it typed as
 * BetListRepository. checkNotNullFromProvides makes it fail at once if the module returns null.
 */
package app.ralverex;

import dagger.internal.Factory;

import android.content.Context;

import app.consent4.UserConsentRepository;
import app.di5.SessionHeaders;
import app.favourites.BetListRepository;

public abstract class AppComponentFactory implements Factory {
    public static BetListRepository createComponent(Context context, RalverexConfiguration ralverexConfiguration, SessionHeaders sessionHeaders, UserConsentRepository userConsentRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RalverexHeaderModule.INSTANCE.provideHeaderStore(context, ralverexConfiguration, sessionHeaders, userConsentRepository));
    }
}
