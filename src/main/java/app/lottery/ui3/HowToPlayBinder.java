/*
 * Member-injection helper that assigns the given ScreenTracker to the fragment's tracker field,
 * replacing any earlier value.
 */
package app.lottery.ui3;

import cz.garrimex.loterie.howtoplay.HowToPlayFragment;
import app.tracking4.ScreenTracker;

public abstract class HowToPlayBinder {

    public static void bindPresenter(HowToPlayFragment fragment, ScreenTracker tracker) {
        fragment.tracker = tracker;
    }
}
