package app.resources;

import app.data.source2.DrawOptionsSource;

import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb;

import Fn.c_2;
import Fn.d_2;

public abstract class DrawOptionsProvider implements d_2 {
    /**
     * The cast fails with ClassCastException if c_2.c returns anything that is not a
     * DrawOptionsSource.
     */
    public static DrawOptionsSource provideDrawOptions(DrawOptionsDb db) {
        // The database comes from the caller, so this method never creates one itself.
        return (DrawOptionsSource) c_2.c(DrawOptionsModule.INSTANCE.provideDrawOptionsDao(db));
    }
}
