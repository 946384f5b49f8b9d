/*
 * Static setters that each write one dependency into a field of the given
 * GarrimexMessagingService. A method's name does not tell you which field it writes, so read the
 * body to see the target. No setter checks its argument, and each call replaces the field's
 * earlier value.
 */
package app.messaging;

import app.config3.RemoteConfigStateStore;
import app.tracking2.TrackingDispatcher;

import cz.garrimex.loterie.services.GarrimexMessagingService;

import exponea.ExponeaRemoteMessageParser;

import com.squareup.moshi.JsonAdapter;

import kotlinx.coroutines.CoroutineScope;

public abstract class MessagingWiring {
    /**
     * Despite the method and parameter names, this writes the coroutineScope field.
     */
    public static void setEventLogger(GarrimexMessagingService garrimexMessagingService, CoroutineScope defaultFirebaseEventLogger) {
        garrimexMessagingService.coroutineScope = defaultFirebaseEventLogger;
    }

    /**
     * This writes the TrackingDispatcher into executorsAggregator.
     */
    public static void setBetService(GarrimexMessagingService garrimexMessagingService, TrackingDispatcher executorsAggregator) {
        garrimexMessagingService.executorsAggregator = executorsAggregator;
    }

    /**
     * This writes the message parser into exponeaRemoteMessageParser.
     */
    public static void setClock(GarrimexMessagingService garrimexMessagingService, ExponeaRemoteMessageParser exponeaRemoteMessageParser) {
        garrimexMessagingService.exponeaRemoteMessageParser = exponeaRemoteMessageParser;
    }

    /**
     * setHttpClient writes mapAdapter and setApiClient writes pushPayloadAdapter. Both take JsonAdapter,
     * so swapping the two calls still compiles.
     */
    public static void setHttpClient(GarrimexMessagingService garrimexMessagingService, JsonAdapter jsonAdapter) {
        garrimexMessagingService.mapAdapter = jsonAdapter;
    }

    public static void setApiClient(GarrimexMessagingService garrimexMessagingService, JsonAdapter jsonAdapter) {
        garrimexMessagingService.pushPayloadAdapter = jsonAdapter;
    }

    /**
     * The RemoteConfigStateStore goes into the remoteConfigPushHandler field.
     */
    public static void setTimer(GarrimexMessagingService garrimexMessagingService, RemoteConfigStateStore remoteConfigStateStore) {
        garrimexMessagingService.remoteConfigPushHandler = remoteConfigStateStore;
    }
}
