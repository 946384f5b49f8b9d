/*
 * Holds a draw's id and winning numbers and flattens them into an Android Parcel; the creator must
 * read fields in exactly the order writeToParcel writes them.
 */
package lottery.bet

import android.os.Parcel
import android.os.Parcelable

data class DrawDetails(val drawId: Long, val winningNumbers: List<Int>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(drawId)
        // The count goes first so the reader knows how many ints follow; an empty list writes just
        // 0.
        dest.writeInt(winningNumbers.size)
        winningNumbers.forEach { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawDetails> = object : Parcelable.Creator<DrawDetails> {
            override fun createFromParcel(parcel: Parcel): DrawDetails {
                return DrawDetails(
                    parcel.readLong(),
                    (0 until parcel.readInt()).map { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<DrawDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
