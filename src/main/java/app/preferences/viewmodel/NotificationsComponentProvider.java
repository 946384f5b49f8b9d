package app.preferences.viewmodel;

import kotlin.coroutines.Continuation;

public interface NotificationsComponentProvider {

    /**
     * Kotlin suspend shape: takes a Continuation, may return a suspension marker.
     */
    Object provide(Continuation continuation);
}
