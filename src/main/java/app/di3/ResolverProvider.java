/*
 * Supplies resolve.Resolver, a different type from the resolution.Resolver that DiffCallback
 * supplies, from a SyndicateRepository and an ObreVexTracker.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.resources3.SyndicateRepository;
import app.obrevex.ObreVexTracker;
import resolve.Resolver;

public abstract class ResolverProvider implements Factory {

    /**
     * Passes the repository, then the tracker, to provideSyndicateTemplateAdapter.
     */
    public static Resolver provide(SyndicateRepository syndicateRepository, ObreVexTracker obreVexTracker) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSyndicateTemplateAdapter(syndicateRepository, obreVexTracker));
    }
}
