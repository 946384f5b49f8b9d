/*
 * Describes the banner touchpoint event, with a fixed label and value. Extras, action, category
 * and screen come from TouchpointEvent.DefaultImpls, each given this instance.
 */
package app.analytics.events;

import analytics.events.TouchpointEvent;

import java.util.Map;

public final class FastLotterieBannerAnalytics implements TouchpointEvent {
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
        return "fastlotterie-banner";
    }

    /**
     * Value is returned as the string "20", not as a number.
     */
    @Override
    public String value() {
        return "20";
    }
}
