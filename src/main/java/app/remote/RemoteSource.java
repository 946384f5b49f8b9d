package app.remote;

import Zp.c_2;

/**
 * Both fetch methods take a continuation and return an Object, so callers must handle whatever
 * result the implementation gives back.
 */
public interface RemoteSource {

    public Object fetchData(c_2 continuation);

    public Object fetchDataWithRefresh(boolean z, c_2 continuation);
}
