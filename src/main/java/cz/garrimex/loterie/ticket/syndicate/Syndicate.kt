/*
 * Joins a Ticket with the syndicate size, an optional name, a type and a share count. It parcels
 * the ticket by calling Ticket's own Parcelable code, then writes the remaining fields after it.
 */
package cz.garrimex.loterie.ticket.syndicate

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cz.garrimex.loterie.ticket.Ticket

@Keep
data class Syndicate(
    val ticket: Ticket,
    val size: SyndicateSize,
    val name: String? = null,
    val type: SyndicateType,
    val shares: Int = 0
) : Parcelable {

    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it,
     * and only this class can set it.
     */
    var id: String? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ticket's data comes first, so reading must start with Ticket.CREATOR before the size
        // and later fields.
        ticket.writeToParcel(dest, flags)
        dest.writeString(size.name)
        // The name may be null; writeString and readString handle null, which matches the nullable
        // property.
        dest.writeString(name)
        dest.writeString(type.name)
        dest.writeInt(shares)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Syndicate> = object : Parcelable.Creator<Syndicate> {
            override fun createFromParcel(parcel: Parcel): Syndicate {
                // Reads fields in the order they were written; id is not parcelled, so a rebuilt
                // Syndicate has a null id.
                return Syndicate(
                    ticket = Ticket.CREATOR.createFromParcel(parcel),
                    size = SyndicateSize.valueOf(parcel.readString()!!),
                    name = parcel.readString(),
                    type = SyndicateType.valueOf(parcel.readString()!!),
                    shares = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Syndicate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
