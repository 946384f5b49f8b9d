package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsDb;

public abstract class RalverexAdViewsDbModule implements Factory {
    /**
     * Built through RalverexAdModule.instance; the cast throws ClassCastException if
     * Preconditions.c returns another type.
     */
    public static RalverexAdViewsDb provideViewsDb(Context context) {
        return (RalverexAdViewsDb) Preconditions.checkNotNullFromProvides(RalverexAdModule.instance.provideRalverexAdViewsDb(context));
    }
}
