package app.rules;

import cz.garrimex.loterie.rules.db.RulesDb;

import rules.data.BetSettler;

public abstract class RulesRepositoryProvider implements Fn.d_2 {
    /**
     * Returns RulesModule.provideRulesDao's result for the given database, cast to BetSettler.
     */
    public static BetSettler provideRulesRepository( RulesDb rulesDao ) {
        return (BetSettler) Fn.c_2.c( RulesModule.INSTANCE.provideRulesDao( rulesDao ) );
    }
}
