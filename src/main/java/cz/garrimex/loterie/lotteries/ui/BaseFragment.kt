package cz.garrimex.loterie.lotteries.ui

import android.content.Context
import verification.ComposeFragment

/**
 * Base for LotteriesFragment: a Compose screen in the host's fragment component, which fills the fragment's
 * injected fields once, on the first attach.
 */
abstract class BaseFragment : ComposeFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as LotteriesInjector).inject(this as LotteriesFragment)
        }
    }
}
