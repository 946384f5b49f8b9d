package ralverex;

import cz.garrimex.loterie.ralverex.list.RalverexListFragment;

/** The fragment component's injection of the e-scratch list (RalverexListFragmentBase). */
public interface RalverexListInjector {
    void injectRalverexListFragment(RalverexListFragment fragment);
}
