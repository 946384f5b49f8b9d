package cz.garrimex.loterie.loyalty

import androidx.fragment.app.Fragment

/** The entry point through which the loyalty card screens' bases fill their injected fields. */
interface LoyaltyFragmentInjector {
    fun injectLoyaltyFragment(fragment: Fragment)
}
