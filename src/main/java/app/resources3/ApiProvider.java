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
    public static HowToPreferences provideApi(Context context) {
        return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideAppClient(context));
    }
}
