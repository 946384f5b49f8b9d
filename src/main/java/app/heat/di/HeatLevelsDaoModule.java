/*
 * Dagger factory method that passes a HeatLevelsDatabase to HeatLevelsModule to get a
 * HeatLevelSettingsDao. Preconditions.checkNotNullFromProvides throws if that result is null.
 */
package app.heat.di;

import app.heatmap.HeatLevelSettingsDao;

import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HeatLevelsDaoModule implements Factory {
    public static HeatLevelSettingsDao provideHeatLevelsDao(HeatLevelsDatabase heatLevelsDatabase) {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideHeatLevelsDao(heatLevelsDatabase));
    }
}
