package app.drawdate;

import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDateInputFragment;

/**
 * Implementations receive the DrawDateInputFragment to populate; one method only.
 */
public interface DrawDateInputFragmentInjector {

    void inject(DrawDateInputFragment fragment);

}
