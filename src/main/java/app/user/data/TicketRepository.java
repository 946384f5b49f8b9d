package app.user.data;

import app.integration.model.UserEntity;

import flows.Flow;

import kotlin.coroutines.Continuation;

import java.math.BigDecimal;

public abstract class TicketRepository {
    /**
     * Deposits take a long amount while withdrawals take BigDecimal, so callers convert
     * differently for each.
     */
    public abstract Object depositAmount(long amount, Continuation continuation);

    public abstract Object loadTickets(Continuation continuation);

    public abstract Flow getResultsFlow();

    public abstract Object placeBet(UserEntity userEntity, Continuation continuation);

    public abstract Object refreshTickets(Continuation continuation);

    public abstract Object withdrawAmount(BigDecimal bigDecimal, Continuation continuation);

    public abstract Flow getTicketsFlow();
}
