/*
 * Supplies the draw-options database for dependency injection. provideDrawOptionsDb delegates to
 * DrawOptionsModule.INSTANCE, and Dagger's checkNotNullFromProvides throws if that returns null.
 */
package app.resources;

import android.content.Context;

import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DrawOptionsDbProvider implements Factory {
    /**
     * The Context is passed through unchanged.
     */
    public static DrawOptionsDb provideDrawOptionsDb(Context context) {
        return Preconditions.checkNotNullFromProvides(DrawOptionsModule.INSTANCE.provideDrawOptionsDatabase(context));
    }
}
