/*
 * Adds publisher details and an EventAction kind to an analytics event. AnalyticsEventDefaults
 * turns the kind into a fixed event name and forwards the label and extras defaults to
 * AnalyticsEvent.DefaultImpls, which return null.
 */
package analytics.events;

import app.common.NoWhenBranchException;

import ticketui.position.EventAction;
import ticketui.position.Position;

import java.util.Map;

public interface PublisherEvent extends AnalyticsEvent {
    Position getEventType();
    String getPublisher();
    String getEventName();
    String getSource();
    EventAction getEventKind();

    abstract class AnalyticsEventDefaults {
        public static String getEventName(PublisherEvent event) {
            EventAction eventKind = event.getEventKind();
            // VIEW gives "publisher.display" and CLICK gives "publisher.click". Any other constant
            // throws NoWhenBranchException, and a null kind makes the switch throw
            // NullPointerException.
            switch (eventKind) {
                case VIEW:
                    return "publisher.display";
                case CLICK:
                    return "publisher.click";
                default:
                    throw new NoWhenBranchException();
            }
        }
        public static String defaultLabel(PublisherEvent event) {
            return AnalyticsEvent.DefaultImpls.defaultLabel(event);
        }
        public static Map defaultExtras(PublisherEvent event) {
            return AnalyticsEvent.DefaultImpls.defaultExtras(event);
        }
    }
}
