/*
 * Supplies defaults for every abstract method of AnalyticsEvent, so an implementer need declare
 * nothing: screen is "lotteryPath", action is "touchpoint", and extras stays null.
 */
package analytics.events;

import java.util.Map;

public interface TouchpointEvent extends AnalyticsEvent {
    // The defaults that DefaultImpls holds, as FastLotterieBannerAnalytics reads them.
    default String action() {
        return DefaultImpls.touchpoint(this);
    }
    default String screen() {
        return DefaultImpls.lotteryPath(this);
    }
    default String category() {
        // Category is built from screen() and action() through dynamic dispatch, so it is
        // "lotteryPath.touchpoint" unless an implementer overrides either of them.
        return DefaultImpls.eventName(this);
    }
    default Map extras() {
        return DefaultImpls.extras(this);
    }

    abstract class DefaultImpls {
        public static String touchpoint(TouchpointEvent touchpointEvent) {
            return "touchpoint";
        }
        public static String lotteryPath(TouchpointEvent touchpointEvent) {
            return "lotteryPath";
        }
        public static String eventName(TouchpointEvent touchpointEvent) {
            return AnalyticsEvent.DefaultImpls.eventName(touchpointEvent);
        }
        public static Map extras(TouchpointEvent touchpointEvent) {
            return AnalyticsEvent.DefaultImpls.defaultExtras(touchpointEvent);
        }
    }
}
