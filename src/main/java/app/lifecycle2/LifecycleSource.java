/*
 * Contract for a source that can be refreshed and that exposes two LiveData streams.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;

public interface LifecycleSource {

    void refresh();

    LiveData getPrimaryData();

    LiveData getSecondaryData();
}
