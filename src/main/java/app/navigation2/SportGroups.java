package app.navigation2;

import Up.B_2;

import app.di4.IdResources;
import app.ralverex.ScratchIds;
import app.lobby.ActionIds;
import app.navigation3.ViewIds;
import app.resources.ids.ResourceViewIds;
import app.resources3.Resources2;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.U_2;
import kotlin.collections.d0_2;

/**
 * Group ids and member ids come from several resource classes and are joined here.
 */
public abstract class SportGroups {

    // Each group id maps to the set of ids that belong to it.
    private static final Map groupMap = U_2.l(B_2.a(IdResources.groupDestination, d0_2.j(new Integer[]{IdResources.groupDestination, ViewIds.memberDestination, ResourceViewIds.memberDestination, ActionIds.memberDestination, IdResources.memberDestination})), B_2.a(Resources2.groupDestination, d0_2.d(Resources2.memberDestination)), B_2.a(ScratchIds.groupDestination, d0_2.d(ScratchIds.memberDestination)));

    /**
     * This list is derived once from groupMap's values at class load. Only the IdResources group
     * counts its own id among its members.
     */
    private static final List groupList = CollectionsKt.A((Iterable) groupMap.values());

    public static final Map getGroupMap() {
        return groupMap;
    }

    public static final List getGroupList() {
        return groupList;
    }

}
