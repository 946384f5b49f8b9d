/*
 * Parcelable draw choice with three flags (selected, enabled and disableEdit), written as ints of
 * 1 or 0 in that order and rebuilt by the nested creator exposed as CREATOR.
 */
package cz.garrimex.loterie.ticketui.draw.model.drawtype

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionType(
    override val selected: Boolean = false,
    val enabled: Boolean = true,
    val disableEdit: Boolean = false,
) : DrawType(selected) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (disableEdit) 1 else 0)
    }

    override fun toString(): String {
        return "Subscription(selected=$selected, enabled=$enabled, disableEdit=$disableEdit)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionType> = SubscriptionCreator()
    }

    class SubscriptionCreator : Parcelable.Creator<SubscriptionType> {
        override fun createFromParcel(parcel: Parcel): SubscriptionType {
            // Kotlin evaluates the reads left to right, matching the write order; for example,
            // ints 1, 0, 1 restore selected=true, enabled=false and disableEdit=true.
            return SubscriptionType(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SubscriptionType?> {
            return arrayOfNulls(size)
        }
    }
}
