/*
 * Carries a lottery tag, the current Step and a flag saying whether the flow came from the
 * overview. It writes these to a Parcel by hand.
 */
package cz.garrimex.loterie.ticket.syndicate

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cz.garrimex.loterie.lottery.LotteryTag

@Keep
data class CylalixFlow(
    val lotteryTag: LotteryTag,
    val step: Step,
    val fromOverView: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are written by their name and rebuilt with valueOf, so the read order in
        // createFromParcel must match this write order.
        dest.writeString(lotteryTag.name)
        dest.writeString(step.name)
        // The Boolean is stored as an int: true writes 1, and any nonzero value reads back as
        // true.
        dest.writeInt(if (fromOverView) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CylalixFlow> {
            // valueOf throws if a stored name has no matching constant, and !! throws on a null
            // string.
            override fun createFromParcel(source: Parcel) = CylalixFlow(
                lotteryTag = LotteryTag.valueOf(source.readString()!!),
                step = Step.valueOf(source.readString()!!),
                fromOverView = source.readInt() != 0
            )

            override fun newArray(size: Int): Array<CylalixFlow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
