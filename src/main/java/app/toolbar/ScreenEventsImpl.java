/*
 * Backs ScreenEvents with four MutableLiveData holders. updateFlags sets the two boolean flags
 * together. The reload and close streams get a new Event wrapping Unit on every request, so each
 * call delivers a distinct value even though the payload never changes. The getters return the
 * mutable holders themselves, and LiveData's setValue must run on the main thread.
 */
package app.toolbar;

import app.common.event.Event;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class ScreenEventsImpl implements ScreenEvents {

    private final MutableLiveData<Boolean> primaryFlag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondaryFlag = new MutableLiveData<>();
    private final MutableLiveData<Event<Unit>> reloadEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Unit>> closeEvent = new MutableLiveData<>();

    public void updateFlags(boolean primary, boolean secondary) {
        getPrimaryFlag().setValue(primary);
        getSecondaryFlag().setValue(secondary);
    }

    @Override
    public MutableLiveData<Boolean> getPrimaryFlag() {
        return primaryFlag;
    }

    @Override
    public MutableLiveData<Boolean> getSecondaryFlag() {
        return secondaryFlag;
    }

    @Override
    public void requestReload() {
        getReloadEvent().setValue(new Event<>(Unit.INSTANCE));
    }

    @Override
    public void requestClose() {
        getCloseEvent().setValue(new Event<>(Unit.INSTANCE));
    }


    public MutableLiveData<Event<Unit>> getReloadEvent() {
        return reloadEvent;
    }

    public MutableLiveData<Event<Unit>> getCloseEvent() {
        return closeEvent;
    }
}
