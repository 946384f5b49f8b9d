/*
 * Holds the settings of one ticket-filling flow: lottery, current step, board type, previous
 * summary step, three display flags and flow type. It moves between components through a
 * hand-written Parcelable. The parcel stores no field names, so writeToParcel and createFromParcel
 * must handle the fields in the same order.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.board.NormalBoard
import app.ticket.model2.ParcelableStep
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType

@Keep
data class TicketFlow(
    val lotteryTag: LotteryTag,
    val step: ParcelableStep = BoardStep(0),
    val boardType: BoardType = NormalBoard,
    val previousSummaryStep: ParcelableStep? = null,
    val fillRandomVisible: Boolean = true,
    val showBoardHeatLevels: Boolean = true,
    val showInfoBoxOnOverview: Boolean = false,
    val flowType: FlowType = FlowType.ONLINE,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketFlow> {
            override fun createFromParcel(parcel: Parcel): TicketFlow {
                // Fields are read back in the order they were written. valueOf throws on any enum
                // name that has no matching constant. step and boardType are asserted non-null,
                // while previousSummaryStep may come back as null. Each flag is true for any
                // non-zero int.
                return TicketFlow(
                    LotteryTag.valueOf(parcel.readString()!!),
                    parcel.readParcelable(TicketFlow::class.java.classLoader)!!,
                    parcel.readParcelable(TicketFlow::class.java.classLoader)!!,
                    parcel.readParcelable(TicketFlow::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    FlowType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TicketFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are stored by name rather than ordinal, so reordering the constants keeps parcels
        // readable but renaming one breaks reading.
        dest.writeString(lotteryTag.name)
        dest.writeParcelable(step, flags)
        dest.writeParcelable(boardType, flags)
        dest.writeParcelable(previousSummaryStep, flags)
        // Each boolean is written as 1 or 0.
        dest.writeInt(if (fillRandomVisible) 1 else 0)
        dest.writeInt(if (showBoardHeatLevels) 1 else 0)
        dest.writeInt(if (showInfoBoxOnOverview) 1 else 0)
        dest.writeString(flowType.name)
    }
}
