/*
 * Supplies ConsentsRepository for Dagger from a Context alone, using the shared AppModule
 * instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import consents.ConsentsRepository;

public abstract class ConsentsRepositoryProvider implements Factory {

    /**
     * Passes the context to provideSupportChatConfig.
     */
    public static ConsentsRepository provide(Context context) {
        // A null return from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSupportChatConfig(context));
    }
}
