/*
 * Dagger factory holder whose static provider builds the ViewState through
 * MaintenanceModule.INSTANCE from the repository, listener, component provider and coroutine
 * scope.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.infomessage.SoftInfoMessageRepository;
import kotlinx.coroutines.CoroutineScope;

public abstract class ViewModelModule implements Factory {

    /**
     * Delegates to MaintenanceModule.
     */
    public static ViewState provideViewModel(SoftInfoMessageRepository repository, SoftInfoListener softInfoListener, ComponentProvider componentProvider, CoroutineScope coroutineScope) {
        // If the module returns null, the Dagger check throws, so an injected ViewState is
        // non-null.
        return Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideMaintenanceProvider(repository, softInfoListener, componentProvider, coroutineScope));
    }
}
