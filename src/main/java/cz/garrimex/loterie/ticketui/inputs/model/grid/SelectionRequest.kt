/*
 * Carries one lottery's selection limits for an input type: the minimum, the maximum and the
 * current count. It is both a GridPayload and Parcelable, so it can go out with grid updates and
 * also be passed between Android components.
 */
package cz.garrimex.loterie.ticketui.inputs.model.grid

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag

@Keep
data class SelectionRequest(
    val lotteryTag: LotteryTag,
    val inputType: InputType,
    val minSelection: Int,
    val maxSelection: Int,
    val currentSelection: Int,
) : GridPayload(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lotteryTag.name)
        dest.writeString(inputType.name)
        // The three counts are written as they are, with no check that they are in order.
        dest.writeInt(minSelection)
        dest.writeInt(maxSelection)
        dest.writeInt(currentSelection)
    }

    /**
     * Naming the companion CREATOR gives Android the static field it requires. Values are read in
     * the order writeToParcel wrote them, and valueOf throws on an unknown enum name.
     */
    companion object CREATOR : Parcelable.Creator<SelectionRequest> {
        override fun createFromParcel(parcel: Parcel): SelectionRequest {
            return SelectionRequest(
                LotteryTag.valueOf(parcel.readString()!!),
                InputType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
