/*
 * Callback contract; implementations receive an ObveNorFragment through bind.
 */
package app.pelsalix;

import cz.garrimex.loterie.obvenor.ui.ObveNorFragment;

public interface ObveNorListener {
    void bind(ObveNorFragment fragment);
}
