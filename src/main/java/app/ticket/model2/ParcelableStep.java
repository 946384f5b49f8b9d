/*
 * Marker interface that adds no members to Parcelable, so implementers supply the Parcelable
 * methods.
 */
package app.ticket.model2;

import android.os.Parcelable;

public interface ParcelableStep extends Parcelable {
}
