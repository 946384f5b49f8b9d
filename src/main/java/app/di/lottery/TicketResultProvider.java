/*
 * Creates an AddonTicketProcessor through provideTicketService on the shared TicketDiModule,
 * passing a ticket repository and a ticket.board TicketBuilder. A null result makes the provision
 * throw.
 */
package app.di.lottery;

import app.data.source.TicketRepository;

import app.ticket.purchase.AddonTicketProcessor;

import ticket.board.TicketBuilder;

// Dependency module providing AddonTicketProcessor
public abstract class TicketResultProvider implements dagger.internal.Factory {

    public static AddonTicketProcessor provideTicketResult(
        TicketRepository repository,
        TicketBuilder builder
    ) {
        TicketDiModule module = TicketDiModule.instance;

        // Repository and builder are passed in declared order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTicketService(repository, builder));
    }
}
