/*
 * Supplies a HeatLevelApi that HeatLevelsModule creates from the given Retrofit, and throws if
 * that call returns null.
 */
package app.heat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class StatisticsStorageModule implements Factory {
    public static HeatLevelApi provideStatisticsStorage(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideHeatLevelsApi(retrofit));
    }
}
