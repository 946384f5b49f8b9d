package app.talsavo;

import cz.garrimex.loterie.selbelor.melnoro.MelnoroFragment;

/**
 * One method that fills a MelnoroFragment's injected fields.
 */
public interface MelnoroInjector {
    void inject(MelnoroFragment fragment);
}
