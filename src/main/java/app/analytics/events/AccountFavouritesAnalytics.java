package app.analytics.events;

import analytics.events.TouchpointEvent;

import java.util.Map;

public final class AccountFavouritesAnalytics implements TouchpointEvent {
    @Override
    public Map extras() {
        // Only label and value are specific to this event; everything else comes from
        // TouchpointEventDefaults.
        return TouchpointEvent.TouchpointEventDefaults.extras(this);
    }

    @Override
    public String action() {
        return TouchpointEvent.TouchpointEventDefaults.touchpoint(this);
    }

    @Override
    public String category() {
        return TouchpointEvent.TouchpointEventDefaults.eventName(this);
    }

    @Override
    public String screen() {
        return TouchpointEvent.TouchpointEventDefaults.lotteryPath(this);
    }

    @Override
    public String label() {
        return "account-favourites";
    }

    @Override
    public String value() {
        // Sent as a string, not a number.
        return "130";
    }
}
