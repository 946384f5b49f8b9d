/*
 * Dagger factory holder whose static provider gets the soft-info message repository from
 * MaintenanceModule.INSTANCE and refuses a null result.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di5.SessionHeaders;
import app.infomessage.SoftInfoMessageRepository;
import maintenance.network.AppConfiguration;

public abstract class ComponentModule implements Factory {

    /**
     * Builds the repository through MaintenanceModule from the context, session headers and
     * configuration.
     */
    public static SoftInfoMessageRepository provideComponent(Context context, SessionHeaders sessionHeaders, AppConfiguration configuration) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
        // injected repository is never null.
        return Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideRepository(context, sessionHeaders, configuration));
    }
}
