/*
 * Hosts the two tabs that show a checked Kostky ticket's outcome: a win table and the drawn
 * numbers. The base container is given the result and ticket classes and the "kostky" API name,
 * and showResult passes the KostkyCheckTicketResults it receives to both tabs. Tab order is fixed
 * across getTabsInfo, getTabTitles and showResult: index 0 is KostkyCheckTableFragment and index 1
 * is KostkyCheckWinNumbersFragment.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.kostky.check.KostkyCheckTicketResults;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

public class KostkyCheckResultFragment extends CheckResultContainerFragment<KostkyCheckTicketResults, KostkyTicket> {

    public final static String TAG = KostkyCheckResultFragment.class.getSimpleName();

    /**
     * The bundle carries the ticket, which KostkyCheckFragment builds with
     * TicketUtils.putTicketToBundle.
     */
    public static KostkyCheckResultFragment newInstance(Bundle b) {
        KostkyCheckResultFragment fragment = new KostkyCheckResultFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onTabSelected(int position) {

    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.KOSTKY);
    }

    @Override
    public TabsInfo getTabsInfo() {
        TabsInfo tabsInfo = new TabsInfo();
        tabsInfo.addFragment(KostkyCheckTableFragment.class, new Bundle());
        tabsInfo.addFragment(KostkyCheckWinNumbersFragment.class, new Bundle());
        return tabsInfo;
    }

    @Override
    protected String[] getTabTitles() {
        // Titles pair with tabs by index: win table first, results second.
        return new String[]{getString(R.string.tab_win_table), getString(R.string.tab_results)};
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KOSTKY;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    protected String getGameInApiUrl() {
        return "kostky";
    }

    /**
     * The casts rely on the tab order from getTabsInfo, so reordering the tabs there breaks them;
     * 2500000L is passed to showData unchanged.
     */
    @Override
    protected void showResult(KostkyCheckTicketResults result) {
        ((KostkyCheckTableFragment) getFragmentFromViewPager(0)).showData(result.getData(), 2500000L);
        ((KostkyCheckWinNumbersFragment) getFragmentFromViewPager(1)).updateData(result);
    }

    @Override
    protected Class<KostkyCheckTicketResults> getResultClass() {
        return KostkyCheckTicketResults.class;
    }

    @Override
    protected Class<KostkyTicket> getTicketClass() {
        return KostkyTicket.class;
    }
}
