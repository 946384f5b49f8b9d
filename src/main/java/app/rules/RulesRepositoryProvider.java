/*
 * Dagger provider that hands a RulesDb to RulesModule.provideRulesDao and returns the resulting
 * BetSettler, throwing if the module yields null.
 */
package app.rules;

import cz.garrimex.loterie.rules.db.RulesDb;

import rules.data.BetSettler;

public abstract class RulesRepositoryProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideRulesDao's result for the given database.
     */
    public static BetSettler provideRulesRepository( RulesDb rulesDao ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideRulesDao( rulesDao ) );
    }
}
