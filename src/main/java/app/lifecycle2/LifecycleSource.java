package app.lifecycle2;

import androidx.lifecycle.D_2;

/**
 * Pairs a refresh action with two separately readable data values.
 */
public interface LifecycleSource {

    void refresh();

    D_2 getPrimaryData();

    D_2 getSecondaryData();
}
