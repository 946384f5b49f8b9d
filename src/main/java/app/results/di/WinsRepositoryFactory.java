package app.results.di;

import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb;

import app.selvovik.data.ExpandedSelvoVikRepository2;

/**
 * Holds only a static accessor and is abstract, so it is never instantiated.
 */
public abstract class WinsRepositoryFactory implements dagger.internal.Factory {
    public static ExpandedSelvoVikRepository2 getWinsRepository(ExpandedWinsDb expandedWinsDb) {
        // Requires DatabaseModule.instance to be set first; the cast throws if the result is
        // another type.
        return (ExpandedSelvoVikRepository2) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.instance.getWinsDao(expandedWinsDb));
    }
}
