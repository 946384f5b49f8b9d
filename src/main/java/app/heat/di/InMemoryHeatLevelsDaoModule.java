/*
 * Dagger factory method that gets a NumberItemDao from the in-memory heat-levels database through
 * HeatLevelsModule. This DAO type differs from the HeatLevelSettingsDao provided for
 * HeatLevelsDatabase. A null result throws.
 */
package app.heat.di;

import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsInMemoryDatabase;
import cz.garrimex.loterie.ticketui.board.statistics.db.NumberItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InMemoryHeatLevelsDaoModule implements Factory {
    public static NumberItemDao provideInMemoryHeatLevelsDao(HeatLevelsInMemoryDatabase heatLevelsInMemoryDatabase) {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideInMemoryHeatLevelsDao(heatLevelsInMemoryDatabase));
    }
}
