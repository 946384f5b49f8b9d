/*
 * Holds a lottery ticket's boards, draw schedule, subscription state and add-on data, and flattens
 * it into an Android Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * TicketCreator.createFromParcel reads them back in that same order; the platform finds the
 * creator through the CREATOR field. Nullable numbers and objects are preceded by an int flag, 0
 * for null and 1 when a value follows. Enums travel as their names, and dates go through Java
 * serialization.
 */
package cz.garrimex.loterie.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.bets.model.AddonLottery
import app.bets.model.AnalyticalData
import app.bets.model.DrawSlot
import app.board.Board
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

@Keep
data class Ticket(
    val lotteryTag: LotteryTag,
    val serialNumber: String? = null,
    val id: Long? = null,
    val boards: MutableList<Board> = ArrayList(),
    var firstDrawDate: LocalDate? = null,
    var firstDrawId: Long? = null,
    var duration: Int = 1,
    val drawPattern: List<DrawSlot> = emptyList(),
    var firstDrawPattern: DrawSlot? = null,
    var addonLottery: AddonLottery? = null,
    var prizeBooster: Int? = null,
    var name: String? = null,
    var numOfFullyGeneratedBoards: Int = 0,
    var subscriptionEndDrawDate: LocalDate? = null,
    var subscriptionCreationDate: LocalDate? = null,
    val isActiveSubscription: Boolean = true,
    val isLocked: Boolean = false,
    val dataForAnalytics: AnalyticalData? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read at the same position in createFromParcel, so adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.lotteryTag.name)
        dest.writeString(this.serialNumber)
        if (this.id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        }

        // The count goes first so the reader knows how many boards follow; an empty list writes
        // just 0.
        dest.writeInt(boards.size)
        boards.forEach {
            dest.writeParcelable(it, flags)
        }

        dest.writeSerializable(this.firstDrawDate)

        if (this.firstDrawId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.firstDrawId!!)
        }

        dest.writeInt(this.duration)

        // Slots are stored by name, so a slot renamed between writing and reading makes valueOf
        // throw on the way back.
        dest.writeInt(drawPattern.size)
        drawPattern.forEach {
            dest.writeString(it.name)
        }

        if (this.firstDrawPattern == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.firstDrawPattern!!.name)
        }

        if (this.addonLottery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // AddonLottery writes its own fields inline, with no class name before them, so the
            // reader has to rebuild it with that type's creator rather than readParcelable.
            this.addonLottery!!.writeToParcel(dest, flags)
        }

        if (this.prizeBooster == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.prizeBooster!!)
        }

        dest.writeString(this.name)
        dest.writeInt(this.numOfFullyGeneratedBoards)

        dest.writeSerializable(this.subscriptionEndDrawDate)
        dest.writeSerializable(this.subscriptionCreationDate)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (this.isActiveSubscription) 1 else 0)
        dest.writeInt(if (this.isLocked) 1 else 0)

        if (this.dataForAnalytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.dataForAnalytics!!.writeToParcel(dest, flags)
        }
    }

    class TicketCreator : Parcelable.Creator<Ticket> {

        /**
         * Kotlin evaluates the constructor arguments left to right, so their positional order is
         * the read order and must follow both the parameter list and writeToParcel. For example,
         * an id of 42 arrives as flag 1 and then the long 42, while a null id arrives as flag 0
         * alone.
         */
        override fun createFromParcel(parcel: Parcel): Ticket {
            return Ticket(
                parcel.readString().let { LotteryTag.valueOf(it!!) },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt().let { num ->
                    val list = ArrayList<Board>(num)

                    repeat(num) {
                        // Boards are loaded with Ticket's class loader, and a null entry in the
                        // parcel throws here because of the non-null assertion.
                        list.add(parcel.readParcelable(Ticket::class.java.classLoader)!!)
                    }

                    list
                },
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt().let { num ->
                    val list = ArrayList<DrawSlot>(num)

                    repeat(num) {
                        list.add(parcel.readString()!!.let { s -> DrawSlot.valueOf(s) })
                    }

                    list
                },
                if (parcel.readInt() == 0) null else parcel.readString()!!
                    .let { DrawSlot.valueOf(it) },
                if (parcel.readInt() == 0) null else parcelableCreator<AddonLottery>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcelableCreator<AnalyticalData>().createFromParcel(parcel) else null
            )
        }

        /**
         * Only allocates the array; it is filled elsewhere, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = TicketCreator()
    }
}
