/*
 * Carries an optional stake and duration as a parcelable navigation argument.
 */
package cz.garrimex.loterie.rychlekacky.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StakeAndDuration(var stake: Int? = null, var duration: Int? = null) : Parcelable
