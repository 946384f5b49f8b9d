package multiplier;

import cz.garrimex.loterie.selbelor.flow.multiplier.OnlineMultiplierFragment;

/**
 * Injector of the multiplier step: HiltMultiplierFragment hands itself to the fragment component
 * on its first attach.
 */
public interface MultiplierCallback {

    void onMultiplierFragmentShown(OnlineMultiplierFragment fragment);
}
