/*
 * Marks board kinds and requires every implementer to be Parcelable; @Keep protects the interface
 * from code shrinking.
 */
package cz.garrimex.loterie.ticket.board

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
interface BoardType : Parcelable
