/*
 * Hosts the two result tabs for a checked Euromiliony ticket and fills them when a check result
 * arrives. getTabsInfo and getTabTitles put the win table at index 0 and the drawn numbers at
 * index 1. showResult relies on that order when it casts the fragments it takes from the view
 * pager. The remaining overrides supply the game, its tab colour, the result and ticket classes,
 * and the game name returned for the API URL.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.euromiliony.check.EuromilionyCheckTicket;
import cz.garrimex.loterie.model.euromiliony.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.euromiliony.drawn.Euromiliony;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EuromilionyCheckResultFragment extends CheckResultContainerFragment<EuromilionyCheckTicket, EuromilionyTicket> {

    public static final String TAG = EuromilionyCheckResultFragment.class.getSimpleName();

    public EuromilionyCheckResultFragment() {
    }

    /**
     * The given bundle becomes the fragment arguments as it is.
     */
    public static EuromilionyCheckResultFragment newInstance(Bundle b) {
        EuromilionyCheckResultFragment fragment = new EuromilionyCheckResultFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Switching tabs triggers nothing here.
     */
    @Override
    protected void onTabSelected(int position) {

    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.EUROMILIONY);
    }

    @Override
    public TabsInfo getTabsInfo() {
        // The order of these two fragments must match the titles below and the indexes that
        // showResult casts.
        TabsInfo tabsInfo = new TabsInfo();
        tabsInfo.addFragment(EuromilionyCheckTableFragment.class, new Bundle());
        tabsInfo.addFragment(EuromilionyNumberResultFragment.class, new Bundle());
        return tabsInfo;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                getString(R.string.tab_win_table),
                getString(R.string.tab_results)
        };
    }

    @Override
    protected String getGameInApiUrl() {
        return "euromiliony";
    }

    @Override
    protected void showResult(EuromilionyCheckTicket result) {
        DrawnNumbers drawnNumbers = result.getData().getDrawnNumbers();
        // The jackpot comes from the first draw in the list and stays 0 when no draw is returned.
        long jackpot = 0;
        if (drawnNumbers.getEuromiliony().size() > 0) {
            jackpot = drawnNumbers.getEuromiliony().get(0).getActualJackpot1();
        }

        // Collects one date per returned draw, in list order, for the results tab's calendar.
        List<String> calendarDates = new ArrayList<>();
        for (Euromiliony euromiliony : drawnNumbers.getEuromiliony()) {
            calendarDates.add(euromiliony.getDrawDate());
        }

        ((EuromilionyCheckTableFragment) getFragmentFromViewPager(0)).showData(result.getData(), jackpot);

        ((EuromilionyNumberResultFragment) getFragmentFromViewPager(1)).updateData(drawnNumbers);
        ((EuromilionyNumberResultFragment) getFragmentFromViewPager(1)).setCalendarDates(calendarDates);
    }

    @Override
    protected Class<EuromilionyCheckTicket> getResultClass() {
        return EuromilionyCheckTicket.class;
    }

    @Override
    protected Class<EuromilionyTicket> getTicketClass() {
        return EuromilionyTicket.class;
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROMILIONY;
    }
}
