package app.heat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import w8.t_2;

public abstract class ConfigModule implements Factory {
    /**
     * Returns whatever HeatLevelsModule.provideMoshi() builds, the same t_2 type
     * TicketRepositoryModule takes.
     */
    public static t_2 provideConfig() {
        return (t_2) Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideMoshi());
    }
}
