/*
 * Holds the lottery tag, draw date-time and draw id passed between screens, with hand-written
 * Parcelable support and value equality. writeToParcel and CREATOR must stay in step. The tag is
 * written as its enum name, then the date as a serialized LocalDateTime, then the id.
 * createFromParcel reads them back in that same order.
 */
package cz.garrimex.loterie.drawinfo.results.drawdateinput

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

@Keep
data class DrawDatePayload(
    val lotteryTag: LotteryTag,
    val drawDate: LocalDateTime,
    val drawId: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, so reading depends on valueOf. A name with no matching
        // constant throws on read.
        parcel.writeString(lotteryTag.name)
        parcel.writeSerializable(drawDate)
        parcel.writeLong(drawId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawDatePayload) return false
        if (lotteryTag != other.lotteryTag) return false
        if (drawDate != other.drawDate) return false
        if (drawId != other.drawId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lotteryTag.hashCode()
        result = 31 * result + drawDate.hashCode()
        result = 31 * result + drawId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawDatePayload(lotteryTag=$lotteryTag, drawDate=$drawDate, drawId=$drawId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawDatePayload> =
            object : Parcelable.Creator<DrawDatePayload> {
                override fun createFromParcel(parcel: Parcel) =
                    DrawDatePayload(
                        LotteryTag.valueOf(parcel.readString()!!),
                        parcel.readSerializable() as LocalDateTime,
                        parcel.readLong()
                    )

                override fun newArray(size: Int): Array<DrawDatePayload?> = arrayOfNulls(
                    size
                )
            }
    }
}
