/*
 * Sealed parcelable base; each subclass overrides selected with its own constructor property.
 */
package cz.garrimex.loterie.ticketui.draw.model.drawtype

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class DrawType(open val selected: Boolean) : Parcelable
