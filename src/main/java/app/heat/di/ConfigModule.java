package app.heat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public abstract class ConfigModule implements Factory {
    /**
     * Returns whatever HeatLevelsModule.provideMoshi() builds, the same Moshi type
     * TicketRepositoryModule takes.
     */
    public static Moshi provideConfig() {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideMoshi());
    }
}
