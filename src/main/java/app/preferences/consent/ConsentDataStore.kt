package app.preferences.consent

import T1.e_2
import T1.f_2
import ys.T_2
import zr.P_2
import zr.Q_2
import zr.g0_2

/**
 * The null and empty list pass no corruption handler and no migrations.
 */
fun createDataStore(
    coroutineScope: P_2 = Q_2.a(g0_2.b()),
    producePath: () -> String
): P1.h_2<f_2> = e_2.a.c(
    null,
    emptyList(),
    coroutineScope
) {
    // The produced string is taken as the store's file path.
    T_2.a_2.e(T_2.e, producePath(), false, 1, null)
}
