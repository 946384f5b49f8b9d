/*
 * Hands out the wins DAO for a given wins database through DatabaseModule's shared instance,
 * throwing if the module returns null.
 */
package app.results.di;

import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb;

import app.selvovik.data.ExpandedSelvoVikDao;

public abstract class WinsRepositoryFactory implements dagger.internal.Factory {
    public static ExpandedSelvoVikDao getWinsRepository(ExpandedWinsDb expandedWinsDb) {
        return (ExpandedSelvoVikDao) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.instance.getWinsDao(expandedWinsDb));
    }
}
