/*
 * Hosts the Keno check results as two tabs, a prize table and the drawn numbers, on top of
 * CheckResultContainerFragment. It supplies the game key "keno", the result and ticket classes,
 * the tab fragments with empty bundles, their titles and the Keno tab indicator color. When a
 * result arrives, showResult passes it to both tab fragments. The ticket reaches the fragment
 * through the bundle given to newInstance.
 */
package cz.garrimex.loterie.fragment.keno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.keno.check.KenoCheckTicketResults;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

public class KenoCheckResultFragment extends CheckResultContainerFragment<KenoCheckTicketResults, KenoTicket> {

    public static final String TAG = KenoCheckResultFragment.class.getSimpleName();

    public static KenoCheckResultFragment newInstance(Bundle b) {
        KenoCheckResultFragment fragment = new KenoCheckResultFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected String getGameInApiUrl() {
        return "keno";
    }

    @Override
    protected void showResult(KenoCheckTicketResults result) {
        ((KenoCheckTableFragment) getFragmentFromViewPager(0)).showData(result.getData(), 1000000L);
        ((KenoCheckWinNumbersFragment) getFragmentFromViewPager(1)).updateData(result);
    }

    @Override
    protected Class<KenoCheckTicketResults> getResultClass() {
        return KenoCheckTicketResults.class;
    }

    @Override
    protected void onTabSelected(int position) {

    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.KENO);
    }

    @Override
    protected TabsInfo getTabsInfo() {
        TabsInfo tabsInfo = new TabsInfo();
        tabsInfo.addFragment(KenoCheckTableFragment.class, new Bundle());
        tabsInfo.addFragment(KenoCheckWinNumbersFragment.class, new Bundle());
        return tabsInfo;
    }

    @Override
    protected String[] getTabTitles() {
        // The titles follow the order of the fragments in getTabsInfo: the table first, the
        // results second.
        return new String[]{
                getString(R.string.tab_win_table),
                getString(R.string.tab_results)};
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KENO;
    }

    @Override
    protected Class<KenoTicket> getTicketClass() {
        return KenoTicket.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
