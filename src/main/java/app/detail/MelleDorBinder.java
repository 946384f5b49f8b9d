/*
 * Assigns the given DefaultTracker to the fragment's tracker field, replacing whatever was there;
 * a null argument is stored unchanged.
 */
package app.detail;

import cz.garrimex.loterie.lotteries.detail.MelleDorFragment;

import app.tracking4.DefaultTracker;

public abstract class MelleDorBinder
{
    public static void bindInjector(final MelleDorFragment melleDorFragment, final DefaultTracker tracker) {
        melleDorFragment.tracker = tracker;
    }
}
