package app.branches.map;

import cz.garrimex.loterie.branches.map.BranchesMapFragment;

/**
 * The fragment component's injector of the branch map (BranchesMapHiltFragment.inject).
 */
public interface BranchesMapPresenter {
    void attachFragment(BranchesMapFragment fragment);
}
