package app.viewmodel;

import androidx.lifecycle.D_2;

/**
 * One accessor; implementers decide whether the returned object is shared.
 */
public interface LiveDataOwner {
    D_2 getLiveData();
}
