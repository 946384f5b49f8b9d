/*
 * Dagger provider that passes the Context to RulesModule.provideRulesDb; checkNotNullFromProvides
 * throws rather than returning a null database.
 */
package app.rules;

import android.content.Context;

import cz.garrimex.loterie.rules.db.RulesDb;

public abstract class RulesDbProvider implements dagger.internal.Factory {
    /**
     * Static entry point that returns RulesModule's database.
     */
    public static RulesDb provideRulesDb( Context context ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideRulesDb( context ) );
    }
}
