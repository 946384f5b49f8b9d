/*
 * Holds a fixed map, built from three pairs, from group destination ids to the sets of ids in each
 * group. It also holds a flat list of every id across those sets. The first group's set also
 * contains its own key.
 */
package app.navigation2;

import app.di4.IdResources;
import app.ralverex.ScratchIds;
import app.lobby.ActionIds;
import app.navigation3.ViewIds;
import app.resources.ids.ResourceViewIds;
import app.resources3.SyndicateResourceIds;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class SportGroups {

    // Each group id maps to the set of ids that belong to it.
    private static final Map<Integer, Set<Integer>> groupMap = MapsKt.mapOf(TuplesKt.to(IdResources.groupDestination, SetsKt.setOf(new Integer[]{IdResources.groupDestination, ViewIds.memberDestination, ResourceViewIds.memberDestination, ActionIds.memberDestination, IdResources.memberDestination})), TuplesKt.to(SyndicateResourceIds.groupDestination, SetsKt.setOf(SyndicateResourceIds.memberDestination)), TuplesKt.to(ScratchIds.groupDestination, SetsKt.setOf(ScratchIds.memberDestination)));

    /**
     * Concatenates the sets in the map's insertion order. The list is not deduplicated, so an id
     * found in two sets appears twice.
     */
    private static final List groupList = CollectionsKt.flatten((Iterable) groupMap.values());

    public static final Map<Integer, Set<Integer>> getGroupMap() {
        return groupMap;
    }

    public static final List getGroupList() {
        return groupList;
    }

}
