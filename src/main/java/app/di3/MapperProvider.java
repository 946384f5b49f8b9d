/*
 * Supplies app.di5.Mapper for Dagger from the ticket repository, through
 * provideUserCredentialsProvider on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.di5.Mapper;
import app.user.data.TicketRepository;

public abstract class MapperProvider implements Factory {

    public static Mapper provide(TicketRepository ticketRepository) {
        // A null result throws.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideUserCredentialsProvider(ticketRepository));
    }
}
