/*
 * resolve follows the Kotlin suspend shape: the result comes back as the Object or through the
 * Continuation.
 */
package app.ticket.model2;

import cz.garrimex.loterie.lottery.LotteryTag;

import kotlin.coroutines.Continuation;

public interface LotteryTagResolver {

    Object resolve(LotteryTag tag, Continuation continuation);
}
