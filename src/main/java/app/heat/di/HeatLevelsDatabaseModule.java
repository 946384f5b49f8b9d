/*
 * Dagger factory method that builds the HeatLevelsDatabase from an Android Context through
 * HeatLevelsModule. A null result throws rather than being injected.
 */
package app.heat.di;

import android.content.Context;

import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HeatLevelsDatabaseModule implements Factory {
    public static HeatLevelsDatabase provideHeatLevelsDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideHeatLevelsDatabase(context));
    }
}
