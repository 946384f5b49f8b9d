/*
 * Static helpers writing a TrackingDispatcher into the activity's aggregator field and a
 * DeeplinkPushHandler into its pushPayloadParser field.
 */
package app.splash;

import cz.garrimex.loterie.splashscreen.SplashScreenActivity;

import app.tracking2.TrackingDispatcher;

public abstract class SplashActivitySetters {
    public static void setNavigator(SplashScreenActivity m, TrackingDispatcher v) { m.aggregator = v; }
    public static void setCoordinator(SplashScreenActivity m, DeeplinkPushHandler v) { m.pushPayloadParser = v; }
}
