/*
 * Parcelable wrapper carrying one nullable product page so it can travel in bundles.
 */
package app.bets.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticalData(
    val bettingFlow: ProductPage?
): Parcelable
