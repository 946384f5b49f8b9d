package app.resources3;

import android.content.Context;
import results.display.DependencyModule;
import results.display.Injection;
import howto.prefs.HowToPreferences;

/**
 * The class implements DependencyModule but adds only a static method, so calling it needs no
 * instance.
 */
public abstract class ApiProvider implements DependencyModule {
    /**
     * The cast is checked only when this runs. If Injection.inject returns another type, it throws
     * ClassCastException, and a null result passes the cast and is returned as null.
     */
    public static HowToPreferences provideApi(Context context) {
        return (HowToPreferences)Injection.inject(ContextModule.instance.provideAppClient(context));
    }
}
