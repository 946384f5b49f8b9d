package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import consents.ConsentsRepository;

public abstract class ConsentsRepositoryProvider implements d_2 {

    /**
     * Passes the context to provideSupportChatConfig; the result is cast to ConsentsRepository.
     */
    public static ConsentsRepository provide(Context context) {
        return (ConsentsRepository) c_2.c(AppModule.instance.provideSupportChatConfig(context));
    }
}
