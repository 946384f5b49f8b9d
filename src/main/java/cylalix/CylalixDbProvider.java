package cylalix;

import android.content.Context;

import app.di.DependencyModule;
import app.di.Injection;

import cz.garrimex.loterie.cylalix.flow.db.CylalixFlowDb;

public abstract class CylalixDbProvider implements DependencyModule {
    /**
     * The result goes through Injection.requireProvided before the cast to CylalixFlowDb.
     */
    public static CylalixFlowDb provideCylalixDb(Context context) {
        return (CylalixFlowDb) Injection.requireProvided(CylalixModule.INSTANCE.provideCylalixDb(context));
    }
}
