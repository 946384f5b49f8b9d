/*
 * Holds one draw's summary and passes it between Android components as a Parcelable. writeToParcel
 * and createFromParcel follow one fixed sequence: tag, id and date-time, then three optional
 * fields, each behind an int flag. The two methods must therefore change together and keep the
 * same order. Enum fields travel by name and are rebuilt with valueOf.
 */
package cz.garrimex.loterie.drawinfoapi.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.draw.DrawSchedule
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

@Keep
data class DrawPreview(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    val drawDateTime: LocalDateTime,
    val drawIndex: DrawSchedule?,
    val pattern: DrawSchedule?,
    val betsOpen: Boolean?
) : Parcelable {

    /**
     * False whenever drawIndex is null; isNoon behaves the same way.
     */
    val isEvening: Boolean
        get() = drawIndex == DrawSchedule.EVENING

    val isNoon: Boolean
        get() = drawIndex == DrawSchedule.NOON

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(lotteryTag.name)
            writeLong(drawId)
            // The date-time is written as a Serializable object, so createFromParcel needs a cast
            // to read it back.
            writeSerializable(drawDateTime)
            // Nullable values are preceded by a presence flag
            if (drawIndex != null) {
                writeInt(1)
                writeString(drawIndex.name)
            } else {
                writeInt(0)
            }
            if (pattern != null) {
                writeInt(1)
                writeString(pattern.name)
            } else {
                writeInt(0)
            }
            // betsOpen takes up to two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            if (betsOpen != null) {
                writeInt(1)
                writeInt(if (betsOpen) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DrawPreview> {
        override fun createFromParcel(parcel: Parcel): DrawPreview {
            return with(parcel) {
                DrawPreview(
                    lotteryTag = LotteryTag.valueOf(readString()!!),
                    drawId = readLong(),
                    drawDateTime = readSerializable() as LocalDateTime,
                    drawIndex = if (readInt() == 0) null else DrawSchedule.valueOf(readString()!!),
                    pattern = if (readInt() == 0) null else DrawSchedule.valueOf(readString()!!),
                    betsOpen = if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<DrawPreview?> {
            return arrayOfNulls(size)
        }
    }
}
