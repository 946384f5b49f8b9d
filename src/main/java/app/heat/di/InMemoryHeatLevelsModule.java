/*
 * Dagger factory method that creates the HeatLevelsInMemoryDatabase from a Context through
 * HeatLevelsModule. checkNotNullFromProvides rejects a null return with an exception.
 */
package app.heat.di;

import android.content.Context;

import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsInMemoryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InMemoryHeatLevelsModule implements Factory {
    public static HeatLevelsInMemoryDatabase provideInMemoryHeatLevelsDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideInMemoryHeatLevelsDatabase(context));
    }
}
