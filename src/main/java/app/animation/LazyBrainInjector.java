/*
 * Declares a single inject method taking a LazyBrainFragment; implementers decide what it does.
 */
package app.animation;

import cz.garrimex.loterie.generators.lazybrain.LazyBrainFragment;

public interface LazyBrainInjector
{
    void inject(final LazyBrainFragment fragment);
}
