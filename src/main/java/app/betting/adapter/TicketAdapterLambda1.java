/*
 * Function2 singleton that TicketAdapterComposables passes under the same key -2133868365; invoke
 * unboxes the second argument to an int, runs content and returns Unit.
 */
package app.betting.adapter;

import Y.n_2;
import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TicketAdapterLambda1 implements Function2 {
    public static final TicketAdapterLambda1 INSTANCE = new TicketAdapterLambda1();
    TicketAdapterLambda1() { }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((n_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * When the low two bits of changed equal 2 (for example 6, since 6 & 3 is 2) and composer.s()
     * is true, only composer.z() runs and nothing else is called.
     */
    public void content(n_2 composer, int changed) {
        // skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.s()) {
            composer.z();
            return;
        }
        if (q_2.H()) {
            q_2.Q(-2133868365, changed, -1,
                    "cz.garrimex.loterie.ticketui.overview.adapter.ComposableSingletons$TicketUiAdapterKt.lambda-1.<anonymous> (TicketUiAdapter.kt:567)");
        }
        vj.b_2.b(null, composer, 0, 1);
        if (q_2.H()) {
            q_2.P();
        }
    }
}
