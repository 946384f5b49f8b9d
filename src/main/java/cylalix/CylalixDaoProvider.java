/*
 * Supplies a SyndicateFlowDao from a CylalixFlowDb by delegating to
 * CylalixModule.provideCylalixDao, then passes the result through Injection.requireProvided before
 * the cast.
 */
package cylalix;

import app.di.DependencyModule;
import app.di.Injection;

import cz.garrimex.loterie.cylalix.flow.db.SyndicateFlowDao;
import cz.garrimex.loterie.cylalix.flow.db.CylalixFlowDb;

public abstract class CylalixDaoProvider implements DependencyModule {
    public static SyndicateFlowDao provideCylalixDao(CylalixFlowDb cylalixFlowDb) {
        return (SyndicateFlowDao) Injection.requireProvided(CylalixModule.INSTANCE.provideCylalixDao(cylalixFlowDb));
    }
}
