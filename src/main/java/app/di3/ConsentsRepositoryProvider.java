package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import consents.ConsentsRepository;

public abstract class ConsentsRepositoryProvider implements Factory {

    /**
     * Passes the context to provideSupportChatConfig; the result is cast to ConsentsRepository.
     */
    public static ConsentsRepository provide(Context context) {
        return (ConsentsRepository) Preconditions.checkNotNullFromProvides(AppModule.instance.provideSupportChatConfig(context));
    }
}
