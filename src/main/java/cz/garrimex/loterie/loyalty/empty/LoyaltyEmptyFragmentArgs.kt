package cz.garrimex.loterie.loyalty.empty

import android.os.Bundle
import androidx.navigation.NavArgs

/** The empty state's argument: whether it opens after the card was deleted (absent: false). */
class LoyaltyEmptyFragmentArgs(private val intentFromEmptyState: Boolean) : NavArgs {
    fun isIntentFromEmptyState(): Boolean = intentFromEmptyState

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyEmptyFragmentArgs =
            LoyaltyEmptyFragmentArgs(bundle.getBoolean("isIntentFromEmptyState", false))
    }
}
