/*
 * Hosts the Kostky results and archive tabs with no data request of its own. The generic fetch
 * hooks are stubs: onDataLoaded does nothing, and both the result class and the URL name are null.
 * Only the tab setup, titles, color, share link and screen reporting are active.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.kostky.KostkyArchiveResultFragment;
import cz.garrimex.loterie.fragment.kostky.KostkyNumberResultFragment;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

/**
 * Raw parent type, so the data hooks use Object and an untyped Class.
 */
public class KostkyResultActivity extends TabsResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDataLoaded(Object result) {

    }

    @Override
    protected Class getResultClass() {
        return null;
    }

    @Override
    protected String getGameNameInUrl() {
        // With this null, calling sendRequest would build a URL containing the text "null"; this
        // activity never calls it.
        return null;
    }

    @Override
    public TabsInfo getTabInfo() {
        TabsInfo mTabsInfo = new TabsInfo();
        // This order gives tab 0 to results and tab 1 to the archive, matching the titles.
        mTabsInfo.addFragment(KostkyNumberResultFragment.class, new Bundle());
        mTabsInfo.addFragment(KostkyArchiveResultFragment.class, new Bundle());
        return mTabsInfo;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{getString(R.string.kostky_tab_results), getString(R.string.kostky_tab_archive) };
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KOSTKY;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(getGame());
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_kostky);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    @Override
    public void onTabChanged(int position) {
    }
}
