package app.remote;

import kotlin.coroutines.Continuation;

/**
 * Both fetch methods take a continuation and return an Object, so callers must handle whatever
 * result the implementation gives back.
 */
public interface RemoteSource {

    public Object fetchData(Continuation continuation);

    public Object fetchDataWithRefresh(boolean z, Continuation continuation);
}
