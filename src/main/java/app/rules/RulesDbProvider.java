package app.rules;

import android.content.Context;

import cz.garrimex.loterie.rules.db.RulesDb;

public abstract class RulesDbProvider implements dagger.internal.Factory {
    /**
     * Static entry point that returns RulesModule's database, cast to RulesDb.
     */
    public static RulesDb provideRulesDb( Context context ) {
        return (RulesDb) dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideRulesDb( context ) );
    }
}
