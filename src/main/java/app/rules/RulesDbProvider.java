package app.rules;

import android.content.Context;

import cz.garrimex.loterie.rules.db.RulesDb;

public abstract class RulesDbProvider implements Fn.d_2 {
    /**
     * Static entry point that returns RulesModule's database, cast to RulesDb.
     */
    public static RulesDb provideRulesDb( Context context ) {
        return (RulesDb) Fn.c_2.c( RulesModule.INSTANCE.provideRulesDb( context ) );
    }
}
