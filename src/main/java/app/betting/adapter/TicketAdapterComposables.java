/*
 * Builds one Function2 when the class loads by passing key -2133868365, false and
 * TicketAdapterLambda1.INSTANCE to g0.c_2.b; getLambda1 returns that same object.
 */
package app.betting.adapter;

import kotlin.jvm.functions.Function2;

public final class TicketAdapterComposables {
    public static final TicketAdapterComposables INSTANCE = new TicketAdapterComposables();
    private static Function2 lambda1 = g0.c_2.b(-2133868365, false, TicketAdapterLambda1.INSTANCE);

    public final Function2 getLambda1() { return lambda1; }
}
