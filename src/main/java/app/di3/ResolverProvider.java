package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.resources3.SyndicateRepository;
import app.obrevex.ObreVexTracker;
import resolve.Resolver;

public abstract class ResolverProvider implements d_2 {

    /**
     * Passes the repository, then the tracker, to provideSyndicateTemplateAdapter; the result is
     * cast to resolve.Resolver.
     */
    public static Resolver provide(SyndicateRepository syndicateRepository, ObreVexTracker obreVexTracker) {
        return (Resolver) c_2.c(AppModule.instance.provideSyndicateTemplateAdapter(syndicateRepository, obreVexTracker));
    }
}
