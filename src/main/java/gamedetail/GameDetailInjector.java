/*
 * Single-method contract that receives a GameDetailFragment for an implementation to act on.
 */
package gamedetail;

import cz.garrimex.loterie.casino.game.ui.GameDetailFragment;

public interface GameDetailInjector {

    void injectGameDetail(GameDetailFragment fragment);

}
