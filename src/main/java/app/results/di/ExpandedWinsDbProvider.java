/*
 * Supplies the wins database the same way: DatabaseModule.instance builds it from the Context, and
 * a null result throws rather than reaching the injection site.
 */
package app.results.di;

import android.content.Context;

import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb;

public abstract class ExpandedWinsDbProvider implements dagger.internal.Factory {
    public static ExpandedWinsDb getExpandedWinsDb(Context context) {
        return (ExpandedWinsDb) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.instance.getExpandedWinsDb(context));
    }
}
