/*
 * Sealed Parcelable base for update results, each exposing allowSkip and message.
 */
package cz.garrimex.loterie.update.model

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class Update(open val allowSkip: Boolean, open val message: String) : Parcelable
