/*
 * Describes one analytics touchpoint event with a fixed label and value. Its other members pass
 * this instance to TouchpointEvent.DefaultImpls and return whatever comes back.
 */
package app.analytics.events;

import analytics.events.TouchpointEvent;

import java.util.Map;

public final class AccountFavouritesAnalytics implements TouchpointEvent {
    @Override
    public Map extras() {
        // Only label and value are specific to this event; everything else comes from
        // TouchpointEvent.DefaultImpls.
        return TouchpointEvent.DefaultImpls.extras(this);
    }

    /**
     * Action comes from the default touchpoint; below, category maps to eventName and screen to
     * lotteryPath, so the names do not line up one to one.
     */
    @Override
    public String action() {
        return TouchpointEvent.DefaultImpls.touchpoint(this);
    }

    @Override
    public String category() {
        return TouchpointEvent.DefaultImpls.eventName(this);
    }

    @Override
    public String screen() {
        return TouchpointEvent.DefaultImpls.lotteryPath(this);
    }

    @Override
    public String label() {
        return "account-favourites";
    }

    @Override
    public String value() {
        // Value is kept as text, so callers get the string "130" and not a number.
        return "130";
    }
}
