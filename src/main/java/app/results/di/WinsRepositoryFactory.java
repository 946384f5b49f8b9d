package app.results.di;

import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb;

import app.selvovik.data.ExpandedSelvoVikRepository2;

/**
 * Holds only a static accessor and is abstract, so it is never instantiated.
 */
public abstract class WinsRepositoryFactory implements Fn.d_2 {
    public static ExpandedSelvoVikRepository2 getWinsRepository(ExpandedWinsDb expandedWinsDb) {
        // Requires DatabaseModule.instance to be set first; the cast throws if the result is
        // another type.
        return (ExpandedSelvoVikRepository2) Fn.c_2.c(DatabaseModule.instance.getWinsDao(expandedWinsDb));
    }
}
