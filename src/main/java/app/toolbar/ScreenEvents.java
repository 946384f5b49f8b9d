/*
 * Exposes two read-only boolean flags and requests to reload or close.
 */
package app.toolbar;

import androidx.lifecycle.LiveData;

public interface ScreenEvents {

    LiveData<Boolean> getPrimaryFlag();
    LiveData<Boolean> getSecondaryFlag();

    void requestReload();

    void requestClose();
}
