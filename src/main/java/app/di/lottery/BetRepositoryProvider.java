/*
 * Builds a DrawSetupCoordinator by passing eight repository, factory, resolver and config
 * dependencies to provideDrawViewModel on the shared static TicketDiModule instance. The
 * dependencies are forwarded unchanged and in the declared order. The result is wrapped in
 * Dagger's not-null check, so a null from the module fails at provision time instead of being
 * injected.
 */
package app.di.lottery;

import app.config3.RemoteConfigRepository;

import app.data.source.TicketRepository;

import app.data.source2.DrawOptionsRepository;

import app.draw.options.DrawSelectionFactory;

import app.drawinfo3.DrawInfoRepository;

import app.rules.RulesRepository;

import app.ticket.draw.DrawSetupCoordinator;

import app.ticket.draw.TicketDrawResolver;

import mapping.DrawOptionsInteractor;

// Dependency module for providing DrawSetupCoordinator
public abstract class BetRepositoryProvider implements dagger.internal.Factory {

    /**
     * None of the eight parameters is null-checked here; each reaches the module exactly as
     * received.
     */
    public static DrawSetupCoordinator provideBetRepository(
        RulesRepository rulesRepo,
        DrawSelectionFactory drawSelectionFactory,
        DrawOptionsRepository drawOptionsRepo,
        DrawOptionsInteractor drawOptionsInteractor,
        TicketRepository ticketRepo,
        TicketDrawResolver drawResolver,
        DrawInfoRepository drawInfoRepo,
        RemoteConfigRepository remoteConfig
    ) {
        // Get the ticket dependency injection module
        TicketDiModule diModule = TicketDiModule.instance;

        // checkNotNullFromProvides returns its argument when it is non-null and throws
        // NullPointerException when the module returned null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideDrawViewModel(
            rulesRepo,
            drawSelectionFactory,
            drawOptionsRepo,
            drawOptionsInteractor,
            ticketRepo,
            drawResolver,
            drawInfoRepo,
            remoteConfig
        ));
    }
}
