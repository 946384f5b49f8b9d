package analytics.events;

import java.util.Map;

public interface TouchpointEvent extends AnalyticsEvent {

    abstract class DefaultImpls {
        /**
         * Returns a fixed string that reads nothing from the event.
         */
        public static String touchpoint(TouchpointEvent touchpointEvent) {
            return "touchpoint";
        }
        /**
         * Returns a fixed string that reads nothing from the event.
         */
        public static String lotteryPath(TouchpointEvent touchpointEvent) {
            return "lotteryPath";
        }
        public static String eventName(TouchpointEvent touchpointEvent) {
            return AnalyticsEvent.DefaultImpls.eventName(touchpointEvent);
        }
        /**
         * The default is null, not an empty map.
         */
        public static Map extras(TouchpointEvent touchpointEvent) {
            return AnalyticsEvent.DefaultImpls.defaultExtras(touchpointEvent);
        }
    }
}
