package app.resources;

import android.content.Context;

import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb;

import Fn.c_2;
import Fn.d_2;

public abstract class DrawOptionsDbProvider implements d_2 {
    /**
     * The Context is passed through unchanged, and the cast fails with ClassCastException if c_2.c
     * returns anything that is not a DrawOptionsDb.
     */
    public static DrawOptionsDb provideDrawOptionsDb(Context context) {
        return (DrawOptionsDb) c_2.c(DrawOptionsModule.INSTANCE.provideDrawOptionsDatabase(context));
    }
}
