package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdDb;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.EscratchadTicketDao;

public abstract class RalverexAdDaoModule implements Factory {
    /**
     * The dao comes from the RalverexAdDb passed in, through the shared RalverexAdModule instance.
     */
    public static EscratchadTicketDao provideDao(RalverexAdDb db) {
        return (EscratchadTicketDao) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideRalverexAdDao(db));
    }
}
