package app.analytics.events;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface TrackingMarker {
}
