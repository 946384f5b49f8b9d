/*
 * Declares a two-method contract: one method captures state as a Parcelable, and the other
 * restores state from a Parcelable.
 */
package app.parcel;

import android.os.Parcelable;

public interface ParcelableStateHolder {

    Parcelable saveState();

    void restoreState(Parcelable savedState);
}
