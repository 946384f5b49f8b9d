/*
 * Holds the two navigation arguments of the statistics dialog and rebuilds them from a Bundle or a
 * SavedStateHandle. Both factories apply the same rules: lotteryTag is optional and defaults to
 * RYCHLA_6, statisticsType is required, and a key present with a null value throws. Equality and
 * hashing use both fields.
 */
package app.statistics3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.StatisticsType
import java.io.Serializable
import androidx.navigation.NavArgs

class StatisticsDialogFragmentArgs(val statisticsType:StatisticsType,val lotteryTag:LotteryTag) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatisticsDialogFragmentArgs {
            // The Bundle needs the app's class loader before get so it can unmarshal values of app
            // classes such as LotteryTag.
            bundle.setClassLoader(StatisticsDialogFragmentArgs::class.java.classLoader)
            var lotteryTag: LotteryTag
            if (bundle.containsKey("lotteryTag")) {
                // This type check runs on the class, not on the value; when it fails, reading
                // stops with UnsupportedOperationException even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) || Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    // A key stored with null fails here, unlike a missing key, which takes the
                    // default below.
                    lotteryTag = bundle.get("lotteryTag") as LotteryTag? ?: throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Missing key: the tag falls back to RYCHLA_6.
                lotteryTag = LotteryTag.RYCHLA_6
            }
            // statisticsType has no default, so a missing key throws IllegalArgumentException
            // rather than building partial args.
            if (!bundle.containsKey("statisticsType")) {
                throw IllegalArgumentException("Required argument \"statisticsType\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(StatisticsType::class.java) || Serializable::class.java.isAssignableFrom(
                    StatisticsType::class.java)) {
                val statisticsType = bundle.get("statisticsType") as StatisticsType? ?: throw IllegalArgumentException(
                    "Argument \"statisticsType\" is marked as non-null but was passed a null value.")
                return StatisticsDialogFragmentArgs(statisticsType, lotteryTag)
            } else {
                throw UnsupportedOperationException(StatisticsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Mirrors fromBundle over a SavedStateHandle, which is how the ViewModel receives its
         * arguments; no class loader step is done here.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StatisticsDialogFragmentArgs {
            var lotteryTag: LotteryTag
            if (savedStateHandle.contains("lotteryTag")) {
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) || Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    lotteryTag = savedStateHandle.get<Any>("lotteryTag") as LotteryTag? ?: throw IllegalArgumentException(
                        "Argument \"lotteryTag\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                lotteryTag = LotteryTag.RYCHLA_6
            }
            if (!savedStateHandle.contains("statisticsType")) {
                throw IllegalArgumentException("Required argument \"statisticsType\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(StatisticsType::class.java) || Serializable::class.java.isAssignableFrom(
                    StatisticsType::class.java)) {
                val statisticsType = savedStateHandle.get<Any>("statisticsType") as StatisticsType? ?: throw IllegalArgumentException(
                    "Argument \"statisticsType\" is marked as non-null but was passed a null value")
                return StatisticsDialogFragmentArgs(statisticsType, lotteryTag)
            } else {
                throw UnsupportedOperationException(StatisticsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Combines both field hashes with the usual multiplier 31, so args that compare equal below
     * also hash alike.
     */
    override fun hashCode(): Int {
        return statisticsType.hashCode() * 31 + this.lotteryTag.hashCode()
    }

    /**
     * Fields are compared by reference with ===, so two instances are equal only when both hold
     * the very same statisticsType and lotteryTag objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (!(other is StatisticsDialogFragmentArgs)) {
            return false
        } else if (statisticsType !== other.statisticsType) {
            return false
        } else {
            return this.lotteryTag === other.lotteryTag
        }
    }

    override fun toString(): String {
        return "StatisticsDialogFragmentArgs(statisticsType=$statisticsType, lotteryTag=$lotteryTag)"
    }
}
