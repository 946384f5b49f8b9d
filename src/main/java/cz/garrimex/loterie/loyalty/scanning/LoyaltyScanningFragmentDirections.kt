package cz.garrimex.loterie.loyalty.scanning

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.loterie.loyalty.R

/** The scan's way out, as the loyalty graph's action names it. */
object LoyaltyScanningFragmentDirections {
    /** The card screen, to confirm the card read (shouldAddCard). */
    fun openCards(shouldAddCard: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_loyalty_scanned_card
        override val arguments: Bundle get() = Bundle().apply { putBoolean("shouldAddCard", shouldAddCard) }
    }
}
