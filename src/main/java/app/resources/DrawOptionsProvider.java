package app.resources;

import app.data.source2.DrawOptionsSource;

import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DrawOptionsProvider implements Factory {
    /**
     * The cast fails with ClassCastException if Preconditions.checkNotNullFromProvides returns anything that is not a
     * DrawOptionsSource.
     */
    public static DrawOptionsSource provideDrawOptions(DrawOptionsDb db) {
        // The database comes from the caller, so this method never creates one itself.
        return (DrawOptionsSource) Preconditions.checkNotNullFromProvides(DrawOptionsModule.INSTANCE.provideDrawOptionsDao(db));
    }
}
