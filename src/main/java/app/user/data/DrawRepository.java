/*
 * Declares draw operations in compiled suspend form: load, sync, and update from a UserInfoEntity,
 * each returning Object through its Continuation.
 */
package app.user.data;

import app.integration.model.UserInfoEntity;

import kotlin.coroutines.Continuation;

public abstract class DrawRepository {
    public abstract Object loadDraws(Continuation continuation);

    public abstract Object syncDraws(Continuation continuation);

    public abstract Object updateDraw(UserInfoEntity userInfoEntity, Continuation continuation);
}
