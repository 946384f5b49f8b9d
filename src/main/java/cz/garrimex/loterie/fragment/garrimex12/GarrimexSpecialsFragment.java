/*
 * Supplies TabsFragment with two tabs for the Garrimex 12 specials. Titles and fragments are
 * listed in the same order, so index 0 pairs the current title with
 * GarrimexCurrentSpecialFragment, and index 1 pairs the last one with GarrimexLastSpecialFragment.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.TabsFragment;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

/**
 * The Garrimex 12 specials in two tabs: the current special and the last one.
 */
public class GarrimexSpecialsFragment extends TabsFragment {

    public static final String TAG = GarrimexSpecialsFragment.class.getSimpleName();

    public static GarrimexSpecialsFragment newInstance() {
        return new GarrimexSpecialsFragment();
    }

    /**
     * Selecting a tab does nothing extra here.
     */
    @Override
    protected void onTabSelected(int position) {
    }

    @Override
    protected int getTabIndicatorColorRes() {
        // The tab indicator uses the Garrimex 12 game colour.
        return Utils.getGameColorRes(GarrimexApp.Game.GARRIMEX12);
    }

    @Override
    protected String[] getTabTitles() {
        return new String[] {
                getString(R.string.garrimex12_title_current_extra),
                getString(R.string.garrimex12_title_last_extra)
        };
    }

    @Override
    protected TabsInfo getTabsInfo() {
        TabsInfo tabsInfo = new TabsInfo();
        // Each tab fragment gets an empty Bundle, so neither receives arguments.
        tabsInfo.addFragment(GarrimexCurrentSpecialFragment.class, new Bundle());
        tabsInfo.addFragment(GarrimexLastSpecialFragment.class, new Bundle());
        return tabsInfo;
    }
}
