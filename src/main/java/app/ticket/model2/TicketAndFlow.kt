/*
 * Bundles a TicketFlow with an optional ticket and two optional strings, and implements Parcelable
 * by hand.
 */
package app.ticket.model2

import android.os.Parcel
import android.os.Parcelable
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

data class TicketAndFlow(
    val flow: TicketFlow,
    val ticket: Ticket? = null,
    val groupName: String? = null,
    val trackableBettingFlow: String? = null
): Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel: the flow first through its own writer, then
     * ticket, groupName and trackableBettingFlow. Reordering either side makes the fields read
     * back wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        flow.writeToParcel(dest, flags)
        dest.writeParcelable(ticket, flags)
        dest.writeString(groupName)
        dest.writeString(trackableBettingFlow)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketAndFlow> {
            override fun createFromParcel(parcel: Parcel) = TicketAndFlow(
                TicketFlow.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Ticket>(TicketAndFlow::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TicketAndFlow>(size)
        }
    }
}
