/*
 * Supplies one fixed analytics touchpoint event for a banner. The label and value are constant
 * strings. Extras, action, category and screen come from the TouchpointEvent default
 * implementations, which receive this instance.
 */
package app.banner;

import analytics.events.TouchpointEvent;

import java.util.Map;

// Touchpoint event for the Fastlotterie banner
public final class FastLotterieBanner implements TouchpointEvent {

    @Override
    public Map extras() {
        return TouchpointEvent.DefaultImpls.extras(this);
    }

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
        return "game-fastlotterie-banner";
    }

    @Override
    public String value() {
        // The value is returned as a string, not as a number.
        return "120";
    }
}
