/*
 * Supplies resolution.Resolver for Dagger from the settings store and the ticket repository,
 * through provideUserInfoProvider on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.preferences.SettingsStore;
import resolution.Resolver;
import app.user.data.TicketRepository;

public abstract class DiffCallback implements Factory {

    public static Resolver provide(SettingsStore settingsStore, TicketRepository ticketRepository) {
        // The result is null-checked first and then cast to Resolver.
        return (Resolver) Preconditions.checkNotNullFromProvides(AppModule.instance.provideUserInfoProvider(settingsStore, ticketRepository));
    }
}
