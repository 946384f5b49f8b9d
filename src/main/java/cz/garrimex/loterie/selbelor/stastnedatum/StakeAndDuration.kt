/*
 * Parcelable, mutable holder for an optional stake and duration; both default to null.
 */
package cz.garrimex.loterie.selbelor.stastnedatum

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StakeAndDuration(var stake: Int? = null, var duration: Int? = null) : Parcelable
