/*
 * Declares bet data operations in compiled Kotlin suspend form: each takes a Continuation and
 * returns Object. It also exposes a Flow of UserBonusEntity lists as a status stream.
 */
package app.user.data;

import app.integration.model.UserBonusEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class BetRepository {
    public abstract Object fetchBalance(Continuation continuation);

    public abstract Object fetchHistory(Continuation<? super UserBonusEntity> continuation);

    public abstract Flow<List<UserBonusEntity>> getStatusFlow();

    public abstract Object saveRequest(UserBonusEntity userBonusEntity, Continuation continuation);
}
