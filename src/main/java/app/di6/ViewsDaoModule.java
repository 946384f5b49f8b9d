package app.di6;

import Fn.Factory;
import Fn.Preconditions;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsDb;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.EscratchadOrderDao;

public abstract class ViewsDaoModule implements Factory {
    /**
     * Returns an EscratchadOrderDao obtained from provideRalverexAdViewsDao on the given views
     * database.
     */
    public static EscratchadOrderDao provideViewsDao(RalverexAdViewsDb db) {
        return (EscratchadOrderDao) Preconditions.c(RalverexAdModule.instance.provideRalverexAdViewsDao(db));
    }
}
