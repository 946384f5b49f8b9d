/*
 * Supplies the expanded spots database for a Context through DatabaseModule's shared instance;
 * Dagger's checkNotNullFromProvides makes a null result throw instead of being injected.
 */
package app.results.di;

import android.content.Context;

import cz.garrimex.loterie.drawinfo.results.table.db.ExpandedSpotsDb;

public abstract class ExpandedSpotsDbProvider implements dagger.internal.Factory {
    public static ExpandedSpotsDb getExpandedSpotsDb(Context context) {
        return (ExpandedSpotsDb) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.instance.getExpandedSpotsDb(context));
    }
}
