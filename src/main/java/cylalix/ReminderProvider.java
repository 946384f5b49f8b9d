/*
 * Supplies a SyndicateFlowReducer with no inputs, taken from
 * CylalixModule.provideSyndicateConverter and passed through Injection.requireProvided before the
 * cast.
 */
package cylalix;

import app.di.DependencyModule;
import app.di.Injection;
import app.syndicate.flow.SyndicateFlowReducer;

public abstract class ReminderProvider implements DependencyModule {
    public static SyndicateFlowReducer provideSyndicateFlowReducer() {
        return (SyndicateFlowReducer) Injection.requireProvided(CylalixModule.INSTANCE.provideSyndicateConverter());
    }
}
