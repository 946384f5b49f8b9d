/*
 * Holds the two navigation arguments for the tickets screen and reads them from either a Bundle or
 * a SavedStateHandle using the same rules. lotteryDeepLink is optional and becomes null when the
 * key is absent. tabName falls back to "betted" when the key is absent, but throws
 * IllegalArgumentException when the key is present with a null value. Equality, hashing and the
 * string form cover both fields.
 */
package mytickets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class MyTicketsFragmentArgs(val lotteryDeepLink: String?, val tabName: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyTicketsFragmentArgs) {
            return false
        }
        return lotteryDeepLink == other.lotteryDeepLink && tabName == other.tabName
    }

    override fun hashCode(): Int {
        // A null lotteryDeepLink counts as 0, so any two instances that are equal under equals
        // produce the same hash.
        return 31 * (lotteryDeepLink?.hashCode() ?: 0) + tabName.hashCode()
    }

    override fun toString(): String {
        return "MyTicketsContainerFragmentArgs(lotteryDeepLink=$lotteryDeepLink, tabName=$tabName)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyTicketsFragmentArgs {
            // Setting the class loader before any read makes the bundle use this class's loader
            // when it unpacks its values.
            bundle.classLoader = MyTicketsFragmentArgs::class.java.classLoader
            val lotteryDeepLink: String?
            if (bundle.containsKey("lotteryDeepLink")) {
                lotteryDeepLink = bundle.getString("lotteryDeepLink")
            } else {
                lotteryDeepLink = null
            }
            val tabName: String?
            if (bundle.containsKey("tabName")) {
                tabName = bundle.getString("tabName")
                if (tabName == null) {
                    throw IllegalArgumentException("Argument \"tabName\" is marked as non-null but was passed a null value.")
                }
            } else {
                tabName = "betted"
            }
            return MyTicketsFragmentArgs(lotteryDeepLink, tabName)
        }

        /**
         * Mirrors fromBundle but reads the same keys from saved state, which lets a ViewModel
         * rebuild its arguments without a Bundle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyTicketsFragmentArgs {
            val lotteryDeepLink: String?
            if (savedStateHandle.contains("lotteryDeepLink")) {
                lotteryDeepLink = savedStateHandle.get<String>("lotteryDeepLink")
            } else {
                lotteryDeepLink = null
            }
            val tabName: String?
            if (savedStateHandle.contains("tabName")) {
                tabName = savedStateHandle.get<String>("tabName")
                if (tabName == null) {
                    throw IllegalArgumentException("Argument \"tabName\" is marked as non-null but was passed a null value")
                }
            } else {
                tabName = "betted"
            }
            return MyTicketsFragmentArgs(lotteryDeepLink, tabName)
        }
    }
}
