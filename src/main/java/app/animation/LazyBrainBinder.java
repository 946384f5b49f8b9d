/*
 * Stores the given ScreenTracker in the fragment's tracker field, replacing any earlier value;
 * null is stored as is.
 */
package app.animation;

import cz.garrimex.loterie.generators.lazybrain.LazyBrainFragment;

import app.tracking4.ScreenTracker;

public abstract class LazyBrainBinder
{
    public static void bindInjector(final LazyBrainFragment lazyBrainFragment, final ScreenTracker tracker) {
        lazyBrainFragment.tracker = tracker;
    }
}
