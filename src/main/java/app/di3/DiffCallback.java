package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.preferences.SettingsStore;
import resolution.Resolver;
import user.data.TicketRepository;

public abstract class DiffCallback implements d_2 {

    /**
     * Returns resolution.Resolver, a type distinct from resolve.Resolver; both inputs go to
     * provideUserInfoProvider.
     */
    public static Resolver provide(SettingsStore settingsStore, TicketRepository ticketRepository) {
        return (Resolver) c_2.c(AppModule.instance.provideUserInfoProvider(settingsStore, ticketRepository));
    }
}
