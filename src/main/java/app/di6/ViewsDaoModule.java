/*
 * Gives Dagger a way to get an EscratchadOrderDao that depends on a RalverexAdViewsDb, so the
 * database has to exist before the DAO; the work is delegated to the shared
 * RalverexAdModule.instance.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsDb;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.EscratchadOrderDao;

public abstract class ViewsDaoModule implements Factory {
    /**
     * Returns an EscratchadOrderDao obtained from provideRalverexAdViewsDao on the given views
     * database.
     */
    public static EscratchadOrderDao provideViewsDao(RalverexAdViewsDb db) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException instead
        // of returning it.
        return (EscratchadOrderDao) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideRalverexAdViewsDao(db));
    }
}
