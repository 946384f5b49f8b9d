/*
 * Holds the two navigation arguments for a favourite-bets list screen and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factory methods handle each key the same way. A
 * missing key yields a fixed default. A key present with a null value raises
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException. Equality and hashing cover both fields, so two instances built
 * from the same values compare equal.
 */
package app.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.SummaryType
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Both properties are non-null; the factories below substitute defaults instead of ever passing
 * null in.
 */
class FavouriteBetsListFragmentArgs(
    val lotteryTag: LotteryTag,

    val targetSummary: SummaryType,

    ) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FavouriteBetsListFragmentArgs

        if (lotteryTag != other.lotteryTag) return false
        if (targetSummary != other.targetSummary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lotteryTag.hashCode()
        // Mixes the two field hashes with multiplier 31: for field hashes 2 and 5 the result is 31
        // * 2 + 5 = 67, while swapped values give 31 * 5 + 2 = 157, so field order matters.
        result = 31 * result + targetSummary.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyFavouriteBetsListFragmentArgs(lotteryTag=$lotteryTag, targetSummary=$targetSummary)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.tickets.FavouriteBetsListFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal app-defined
            // classes stored under the keys below.
            bundle.setClassLoader(
                FavouriteBetsListFragmentArgs::class
                    .java.classLoader)
            val __lotteryTag: LotteryTag
            if (bundle.containsKey("lotteryTag")) {
                // Checked at run time; an enum class passes through the Serializable test because
                // java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)
                    || Serializable::class.java
                        .isAssignableFrom(LotteryTag::class.java)
                ) {
                    // The key is known to exist, so null here means a null was stored explicitly
                    // and is rejected; a value of another type fails the cast with
                    // ClassCastException.
                    __lotteryTag = (bundle.get("lotteryTag")
                            ?: throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value.")) as LotteryTag
                } else {
                    throw UnsupportedOperationException(
                        LotteryTag::class
                            .java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key is not an error; the argument falls back to this default.
                __lotteryTag = LotteryTag.UNKNOWN
            }
            val __targetSummary: SummaryType
            if (bundle.containsKey("targetSummary")) {
                if (Parcelable::class.java.isAssignableFrom(SummaryType::class.java)
                    || Serializable::class.java
                        .isAssignableFrom(SummaryType::class.java)
                ) {
                    __targetSummary = (bundle.get("targetSummary")
                            ?: throw IllegalArgumentException("Argument \"targetSummary\" is marked as non-null but was passed a null value.")
                            ) as SummaryType
                } else {
                    throw UnsupportedOperationException(
                        SummaryType::class
                            .java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Default used when no target summary was passed.
                __targetSummary = SummaryType.FAVOURITE_DETAIL
            }
            return app.tickets.FavouriteBetsListFragmentArgs(__lotteryTag, __targetSummary)
        }

        /**
         * Mirrors fromBundle key for key and default for default, so a handle and a Bundle holding
         * the same entries produce equal instances.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                app.tickets.FavouriteBetsListFragmentArgs {
            val __lotteryTag: LotteryTag
            if (savedStateHandle.contains("lotteryTag")) {
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)
                    || Serializable::class.java
                        .isAssignableFrom(LotteryTag::class.java)
                ) {
                    // contains already confirmed the key, so this elvis fires only for an
                    // explicitly stored null.
                    __lotteryTag = savedStateHandle.get<LotteryTag>("lotteryTag")
                            ?: throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                        LotteryTag::class
                            .java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __lotteryTag = LotteryTag.UNKNOWN
            }
            val __targetSummary: SummaryType
            if (savedStateHandle.contains("targetSummary")) {
                if (Parcelable::class.java.isAssignableFrom(SummaryType::class.java)
                    || Serializable::class.java
                        .isAssignableFrom(SummaryType::class.java)
                ) {
                    __targetSummary = savedStateHandle.get<SummaryType>("targetSummary")
                            ?: throw IllegalArgumentException("Argument \"targetSummary\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                        SummaryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __targetSummary = SummaryType.FAVOURITE_DETAIL
            }
            return app.tickets.FavouriteBetsListFragmentArgs(__lotteryTag, __targetSummary)
        }
    }
}
