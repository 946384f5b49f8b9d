/*
 * Describes an analytics event whose implementers must supply screen and action, while label,
 * extras, category and value default to null. DefaultImpls holds the static helpers that these
 * defaults call.
 */
package analytics.events;

import java.util.Map;

public interface AnalyticsEvent {
    String screen();
    String action();
    default String label() {
        return DefaultImpls.defaultLabel(this);
    }
    default Map extras() {
        return DefaultImpls.defaultExtras(this);
    }
    default String category() {
        return null;
    }
    default String value() {
        return null;
    }

    abstract class DefaultImpls {
        public static String eventName(AnalyticsEvent analyticsEvent) {
            // Joins through the overridable getters, so screen "home" and action "open" give
            // "home.open", and a null part prints as "null".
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
