/*
 * Sealed, parcelable base for the chat flow variants, whose label defaults to null.
 */
package cz.garrimex.loterie.chat

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class ChatFlow : Parcelable {
    open val flowLabel: String? = null
}
