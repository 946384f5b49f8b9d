package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.preferences.viewmodel.NotificationsComponentProvider;
import app.valrelor.ValreLorRepository;

public abstract class NotificationsProvider implements d_2 {

    /**
     * Passes the win notification repository to provideValreLorAdapter; the result is cast
     * to NotificationsComponentProvider.
     */
    public static NotificationsComponentProvider provide(ValreLorRepository valreLorRepository) {
        return (NotificationsComponentProvider) c_2.c(AppModule.instance.provideValreLorAdapter(valreLorRepository));
    }
}
