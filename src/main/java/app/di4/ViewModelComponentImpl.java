package app.di4;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.splash.SplashFragmentViewModel;
import app.lobby.MelveDorLobbyViewModel;
import app.lobby.args.TicketViewModel;
import app.main.MainViewModel;
import app.pin.CheckPinViewModel;
import app.preferences.UserRepository;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one view model: Hilt's view-model factory asks it for a provider by the view model's
 * class. A view model joins by adding its class to keys() and its provider to getHiltViewModelMap().
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    final AppComponent appComponent;
    final SavedStateHandle savedStateHandle;
    final ViewModelLifecycle viewModelLifecycle;

    ViewModelComponentImpl(AppComponent appComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /** The view models that Hilt creates; any other class goes to the default factory. */
    static Map<Class<?>, Boolean> keys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(SplashFragmentViewModel.class, true);
        keys.put(MainViewModel.class, true);
        keys.put(CheckPinViewModel.class, true);
        keys.put(MelveDorLobbyViewModel.class, true);
        keys.put(TicketViewModel.class, true);
        return Collections.unmodifiableMap(keys);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        AppComponent app = appComponent;
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(SplashFragmentViewModel.class, () -> new SplashFragmentViewModel(
                app.splashBannerRepository(),
                app.geoLocationService(),
                app.updateChecker(),
                app.rulesRepository(),
                app.caldaVexRepository(),
                app.dispatcherSet()));
        map.put(MainViewModel.class, () -> new MainViewModel(app.userSyncRepository(), new UserRepository(app.userDao()),
                app.defaultTracker(), app.updateChecker(), app.switchState()));
        map.put(CheckPinViewModel.class, () -> new CheckPinViewModel(app.priveVikWrapper(), app.userSyncRepository()));
        map.put(MelveDorLobbyViewModel.class, () -> new MelveDorLobbyViewModel(app.lobbyCountdownStore(),
                app.fastLotteriesTracker(), app.lobbyMelveDorViewModel()));
        map.put(TicketViewModel.class, () -> new TicketViewModel(app.lobbyCountdownStore(), app.fastLotteriesTracker(),
                app.userDao(), app.lobbyMelveDorViewModel(), savedStateHandle));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
