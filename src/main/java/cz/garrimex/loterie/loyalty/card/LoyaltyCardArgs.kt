package cz.garrimex.loterie.loyalty.card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The card screen's argument: whether it opens to confirm a card just found (absent: false). */
data class LoyaltyCardArgs(val shouldAddCard: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyCardArgs = LoyaltyCardArgs(bundle.getBoolean("shouldAddCard", false))

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyCardArgs =
            LoyaltyCardArgs(savedStateHandle.get<Boolean>("shouldAddCard") ?: false)
    }
}
