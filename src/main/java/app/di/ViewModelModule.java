package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.infomessage.SoftInfoMessageRepository;
import kotlinx.coroutines.CoroutineScope;

public abstract class ViewModelModule implements Factory {

    /**
     * Delegates to MaintenanceModule and casts the result, so a result that is not a ViewState
     * throws ClassCastException.
     */
    public static ViewState provideViewModel(SoftInfoMessageRepository repository, SoftInfoListener softInfoListener, ComponentProvider componentProvider, CoroutineScope coroutineScope) {
        return (ViewState) Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideMaintenanceProvider(repository, softInfoListener, componentProvider, coroutineScope));
    }
}
