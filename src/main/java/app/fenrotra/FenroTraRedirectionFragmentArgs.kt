/*
 * Rebuilds the redirection screen's navigation arguments from a Bundle, where each of the seven
 * keys is optional and a missing key yields null rather than an error. String arguments are read
 * directly. TicketFlow and Ticket are read as generic bundle values and cast, after a reflection
 * check that their class is Parcelable or Serializable. Every field of the result is nullable, so
 * each consumer must handle null for every argument.
 */
package app.fenrotra

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class FenroTraRedirectionFragmentArgs(
    val lotteryDeepLink: String?,
    val betType: String?,
    val trackableBettingFlow: String?,
    val betTime: String?,
    val ticketFlow: TicketFlow?,
    val ticket: Ticket?,
    val groupName: String?
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenroTraRedirectionFragmentArgs {
            // Setting the class loader before any read lets parcelled values such as Ticket and
            // TicketFlow be unmarshalled with this module's classes.
            bundle.classLoader = FenroTraRedirectionFragmentArgs::class.java.classLoader
            val __lotteryDeepLink : String?
            if (bundle.containsKey("lotteryDeepLink")) {
                // getString also returns null when the key holds null or a non-String value, so
                // null here does not show whether the key was absent.
                __lotteryDeepLink = bundle.getString("lotteryDeepLink")
            } else {
                __lotteryDeepLink = null
            }
            val __betType : String?
            if (bundle.containsKey("betType")) {
                __betType = bundle.getString("betType")
            } else {
                __betType = null
            }
            val __trackableBettingFlow : String?
            if (bundle.containsKey("trackableBettingFlow")) {
                __trackableBettingFlow = bundle.getString("trackableBettingFlow")
            } else {
                __trackableBettingFlow = null
            }
            val __betTime : String?
            if (bundle.containsKey("betTime")) {
                __betTime = bundle.getString("betTime")
            } else {
                __betTime = null
            }
            val __ticketFlow : TicketFlow?
            if (bundle.containsKey("ticketFlow")) {
                // The check tests the declared class, not the stored value, so it gives the same
                // answer on every call. If it fails, a present key throws while an absent key
                // still yields null.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    // get returns the raw stored object, and the cast throws ClassCastException if
                    // some other type was stored under this key.
                    __ticketFlow = bundle.get("ticketFlow") as TicketFlow?
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ticketFlow = null
            }
            val __ticket : Ticket?
            if (bundle.containsKey("ticket")) {
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
                        Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    __ticket = bundle.get("ticket") as Ticket?
                } else {
                    throw UnsupportedOperationException(Ticket::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ticket = null
            }
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
            } else {
                __groupName = null
            }
            // Arguments follow the constructor's parameter order, so reordering the properties
            // means changing this call as well.
            return FenroTraRedirectionFragmentArgs(__lotteryDeepLink, __betType,
                    __trackableBettingFlow, __betTime, __ticketFlow, __ticket, __groupName)
        }
    }
}
