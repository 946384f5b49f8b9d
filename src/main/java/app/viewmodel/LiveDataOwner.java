package app.viewmodel;

import androidx.lifecycle.LiveData;

/**
 * One accessor; implementers decide whether the returned object is shared.
 */
public interface LiveDataOwner {
    LiveData getLiveData();
}
