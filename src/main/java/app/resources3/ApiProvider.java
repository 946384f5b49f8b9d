package app.resources3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import howto.prefs.HowToPreferences;

/**
 * The class implements Factory but adds only a static method, so calling it needs no
 * instance.
 */
public abstract class ApiProvider implements Factory {
    /**
     * The cast is checked only when this runs. If Preconditions.checkNotNullFromProvides returns another type, it throws
     * ClassCastException, and a null result passes the cast and is returned as null.
     */
    public static HowToPreferences provideApi(Context context) {
        return (HowToPreferences)Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideAppClient(context));
    }
}
