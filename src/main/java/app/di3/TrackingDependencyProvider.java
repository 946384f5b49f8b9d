/*
 * Supplies TrackingDependency for Dagger from a WinningsCalculator and a PersonalizationDataStore,
 * with construction left to the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.math.WinningsCalculator;
import personalization.PersonalizationDataStore;
import app.tracking.TrackingDependency;

public abstract class TrackingDependencyProvider implements Factory {

    /**
     * Passes the calculator, then the personalization data store, to provideTicketPriceAdapter.
     */
    public static TrackingDependency provide(WinningsCalculator winningsCalculator, PersonalizationDataStore personalizationDataStore) {
        // A null result throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTicketPriceAdapter(winningsCalculator, personalizationDataStore));
    }
}
