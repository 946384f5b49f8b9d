package analytics.events;

import java.util.Map;

public interface AnalyticsEvent {
    String screen();
    String action();
    String label();
    Map extras();
    String category();
    String value();

    /**
     * Static helpers that implementations call in place of default method bodies.
     */
    abstract class DefaultImpls {
        public static String eventName(AnalyticsEvent analyticsEvent) {
            // Screen "home" with action "open" gives "home.open". A null part appears as the text
            // "null".
            return analyticsEvent.screen() + "." + analyticsEvent.action();
        }
        public static String defaultLabel(AnalyticsEvent analyticsEvent) {
            return null;
        }
        public static Map defaultExtras(AnalyticsEvent analyticsEvent) {
            return null;
        }
    }
}
