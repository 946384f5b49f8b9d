/*
 * Hilt service-scoped component that fills the messaging service's fields. inject receives the
 * service and hands it one dependency per setter, built from the application component,
 * ScopeProvider or static holders. The component keeps the app component and the service it was
 * created for.
 */
package app.di4;

import android.app.Service;

import app.config3.RemoteConfigPreferences;
import app.config3.RemoteConfigStateStore;
import app.di7.ScopeProvider;
import app.messaging.ApiClientHolder;
import app.messaging.ClientHolder;
import app.messaging.MessagingInjector;
import app.messaging.MessagingWiring;

import cz.garrimex.loterie.services.GarrimexMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import exponea.ExponeaRemoteMessageParser;

/**
 * The component of one service instance: it fills the service's injected fields. A service that joins
 * implements its injector interface here.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, MessagingInjector {

    /**
     * Source of the context, Moshi and tracking dispatcher that inject passes on to the service.
     */
    final AppComponent appComponent;
    final Service service;

    ServiceComponentImpl(AppComponent appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }

    /**
     * The remote-config state store, its preferences and the Exponea message parser are built with
     * new on each call. Two injected services therefore hold separate instances of these; the
     * other values come from the component, ScopeProvider and the two holders.
     */
    @Override
    public void inject(GarrimexMessagingService service) {
        MessagingWiring.setTimer(service, new RemoteConfigStateStore(new RemoteConfigPreferences(appComponent.context())));
        MessagingWiring.setEventLogger(service, ScopeProvider.provideScope());
        MessagingWiring.setHttpClient(service, ApiClientHolder.getApiClient());
        MessagingWiring.setApiClient(service, ClientHolder.getClient());
        MessagingWiring.setClock(service, new ExponeaRemoteMessageParser(appComponent.moshi()));
        MessagingWiring.setBetService(service, appComponent.trackingDispatcher());
    }
}
