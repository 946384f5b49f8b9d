/*
 * Holds the title and description text of a bonus message.
 */
package cz.garrimex.signalr.api.data

import androidx.annotation.Keep

@Keep
data class SignalrBonusMessage(
    val title: String,
    val description: String,
)
