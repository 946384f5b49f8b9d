package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdDb;

public abstract class RalverexAdDbModule implements Factory {
    /**
     * The database is built from the given Context by RalverexAdModule.instance.
     */
    public static RalverexAdDb provideDb(Context context) {
        return (RalverexAdDb) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideRalverexAdDb(context));
    }
}
