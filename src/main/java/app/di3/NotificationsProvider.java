/*
 * Supplies NotificationsComponentProvider for Dagger from a ValreLorRepository through the shared
 * AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.preferences.viewmodel.NotificationsComponentProvider;
import app.valrelor.ValreLorRepository;

public abstract class NotificationsProvider implements Factory {

    /**
     * Passes the win notification repository to provideValreLorAdapter.
     */
    public static NotificationsComponentProvider provide(ValreLorRepository valreLorRepository) {
        // A null result throws NullPointerException, so this factory returns either a value or an
        // exception.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideValreLorAdapter(valreLorRepository));
    }
}
