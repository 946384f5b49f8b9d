package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.math.WinningsCalculator;
import personalization.PersonalizationDataStore;
import tracking.TrackingDependency;

public abstract class TrackingDependencyProvider implements d_2 {

    /**
     * Passes the calculator, then the personalization data store, to provideTicketPriceAdapter;
     * the result is cast to TrackingDependency.
     */
    public static TrackingDependency provide(WinningsCalculator winningsCalculator, PersonalizationDataStore personalizationDataStore) {
        return (TrackingDependency) c_2.c(AppModule.instance.provideTicketPriceAdapter(winningsCalculator, personalizationDataStore));
    }
}
