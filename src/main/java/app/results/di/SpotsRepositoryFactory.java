/*
 * Turns the spots database into a StreamSource by asking DatabaseModule's shared instance for its
 * DAO; a null return throws instead of being provided.
 */
package app.results.di;

import cz.garrimex.loterie.drawinfo.results.table.db.ExpandedSpotsDb;

import app.stream.StreamSource;

public abstract class SpotsRepositoryFactory implements dagger.internal.Factory {
    public static StreamSource getSpotsRepository(ExpandedSpotsDb expandedSpotsDb) {
        return (StreamSource) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.instance.getSpotsDao(expandedSpotsDb));
    }
}
