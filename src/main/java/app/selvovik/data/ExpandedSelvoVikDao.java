/*
 * Abstract data access for ExpandedSelvoVikEntity. observe streams the list as a Flow. save and
 * both fetches are suspending calls, seen from Java as a trailing Continuation with an Object
 * return.
 */
package app.selvovik.data;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public abstract class ExpandedSelvoVikDao {
    public abstract Flow<List<ExpandedSelvoVikEntity>> observe();
    public abstract Object save(ExpandedSelvoVikEntity entity, Continuation continuation);
    public abstract Object fetchByDrawId(long drawId, Continuation continuation);
    public abstract Object fetchAll(Continuation continuation);
}
