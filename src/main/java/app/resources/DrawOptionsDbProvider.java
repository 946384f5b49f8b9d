package app.resources;

import android.content.Context;

import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DrawOptionsDbProvider implements Factory {
    /**
     * The Context is passed through unchanged, and the cast fails with ClassCastException if Preconditions.checkNotNullFromProvides
     * returns anything that is not a DrawOptionsDb.
     */
    public static DrawOptionsDb provideDrawOptionsDb(Context context) {
        return (DrawOptionsDb) Preconditions.checkNotNullFromProvides(DrawOptionsModule.INSTANCE.provideDrawOptionsDatabase(context));
    }
}
