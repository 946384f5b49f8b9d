/*
 * Parcelable screen argument holding the bet ids and an optional skin that defaults to null.
 */
package cz.garrimex.loterie.selbelor.flow.betresult

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BetResultArgument(
    val betIds: List<String>,
    val skin: String? = null,
) : Parcelable
