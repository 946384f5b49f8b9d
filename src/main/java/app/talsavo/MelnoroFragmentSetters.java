/*
 * Three static helpers, each writing one value into a MelnoroFragment field: a TicketCartTracker
 * into checkoutTracker, the SelbeLorConfiguration into configuration, and a ScreenTracker into
 * tracker.
 */
package app.talsavo;

import cz.garrimex.loterie.selbelor.melnoro.MelnoroFragment;

import app.navigation3.SelbeLorConfiguration;
import app.tracking4.ScreenTracker;
import app.tracking4.TicketCartTracker;

public abstract class MelnoroFragmentSetters {
    public static void setPresenter(MelnoroFragment m, TicketCartTracker v) { m.checkoutTracker = v; }
    public static void setBetType(MelnoroFragment m, SelbeLorConfiguration v) { m.configuration = v; }
    public static void setStatus(MelnoroFragment m, ScreenTracker v) { m.tracker = v; }
}
