package app.messaging;

import cz.garrimex.loterie.services.GarrimexMessagingService;

/**
 * Called from BaseMessagingService.injectOnce with that service cast to GarrimexMessagingService.
 */
public interface MessagingInjector {
    void inject(GarrimexMessagingService garrimexMessagingService);
}
