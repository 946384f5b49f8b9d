package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.di5.Mapper;
import user.data.TicketRepository;

public abstract class MapperProvider implements d_2 {

    /**
     * Passes the ticket repository to provideUserCredentialsProvider; the result must be a Mapper.
     */
    public static Mapper provide(TicketRepository ticketRepository) {
        return (Mapper) c_2.c(AppModule.instance.provideUserCredentialsProvider(ticketRepository));
    }
}
