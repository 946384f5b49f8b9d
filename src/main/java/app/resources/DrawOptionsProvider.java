/*
 * Supplies the draw-options ResultSource for injection. It asks DrawOptionsModule.INSTANCE for a
 * DAO built from the given DrawOptionsDb, and Dagger's checkNotNullFromProvides rejects a null
 * result.
 */
package app.resources;

import app.data.source2.ResultSource;

import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DrawOptionsProvider implements Factory {
    /**
     * Returns the ResultSource (the draw-options DAO).
     */
    public static ResultSource provideDrawOptions(DrawOptionsDb db) {
        return Preconditions.checkNotNullFromProvides(DrawOptionsModule.INSTANCE.provideDrawOptionsDao(db));
    }
}
