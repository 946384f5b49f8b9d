/*
 * Navigation argument holder carrying one required LotteryTag, with value equality and a
 * fromBundle factory that validates the bundle and throws on a missing, unsupported or null
 * argument.
 */
package app.timepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

class LotteryPickerArgs(
  val lotteryTag: LotteryTag
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as LotteryPickerArgs

    if (lotteryTag != other.lotteryTag) return false

    return true
  }

  override fun hashCode(): Int {
    return lotteryTag.hashCode()
  }

  override fun toString(): String {
    return "TimePickerDialogFragmentArgs(" +
        "lotteryTag=$lotteryTag" +
        ")"
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): LotteryPickerArgs {
      // Setting the class loader lets the bundle unmarshal the app's Parcelable or Serializable
      // LotteryTag.
      bundle.classLoader = LotteryPickerArgs::class.java.classLoader
      if (!bundle.containsKey("lotteryTag")) {
        throw IllegalArgumentException("Required argument \"lotteryTag\" is missing " +
            "and does not have an android:defaultValue")
      }

      val tmpLotteryTag: LotteryTag?
      if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) ||
            Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
        // Bundle.get is deprecated, hence the suppression. A present key whose value is null still
        // reaches the null check below.
        tmpLotteryTag = bundle.get("lotteryTag") as LotteryTag?
      } else {
        throw UnsupportedOperationException("${LotteryTag::class.java.name} must " +
            "implement Parcelable or Serializable or must be an Enum.")
      }
      if (tmpLotteryTag == null) {
        throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null " +
            "but was passed a null value.")
      }
      return LotteryPickerArgs(tmpLotteryTag)
    }
  }
}
