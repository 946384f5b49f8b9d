/*
 * Container for the result of a Šťastných 10 ticket check, with two tabs: the win table and the
 * drawn numbers. It gives its generic parent the game segment for the API URL, the result and
 * ticket classes, the tab titles and the tab fragments. When a result arrives, showResult gives
 * the check data to the table tab, and the drawn numbers and their draw dates to the numbers tab.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.stastnych10.check.Stastnych10CheckTicket;
import cz.garrimex.loterie.model.stastnych10.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.stastnych10.drawn.Stastnych10;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StastnychCheckResultFragment extends CheckResultContainerFragment<Stastnych10CheckTicket, Stastnych10Ticket> {

    public static final String TAG = StastnychCheckResultFragment.class.getSimpleName();

    public static StastnychCheckResultFragment newInstance(Bundle b) {
        StastnychCheckResultFragment fragment = new StastnychCheckResultFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected String getGameInApiUrl() {
        // Game segment returned to the parent for building the API URL.
        return "stastnych10";
    }

    @Override
    protected void showResult(Stastnych10CheckTicket result) {
        // The result is ignored when the fragment is not attached, because getString and the pager
        // lookup both need an attached fragment.
        if (isAdded()) {
            DrawnNumbers drawnNumbers = result.getData().getDrawnNumbers();
            // Draw dates are collected in the order of the drawn-number entries, one per draw.
            List<String> calendarDates = new ArrayList<String>();
            for (Stastnych10 stastnych10 : drawnNumbers.getStastnych10()) {
                calendarDates.add(stastnych10.getDrawDate());
            }
            // Positions follow getTabsInfo: 0 is the table and 1 is the numbers tab. Only tab 0 is
            // checked for null, and the loose-price string must parse with Integer.valueOf or it
            // throws NumberFormatException.
            if (getFragmentFromViewPager(0) != null) {
                ((StastnychCheckTableFragment) getFragmentFromViewPager(0)).showData(result.getData(), Integer.valueOf(getString(R.string.stastnych_check_result_message_loose_price)));
                ((StastnychNumberResultFragment) getFragmentFromViewPager(1)).updateData(result.getData().getDrawnNumbers());
                ((StastnychNumberResultFragment) getFragmentFromViewPager(1)).setCalendarDates(calendarDates);
            }
        }
    }

    @Override
    protected Class<Stastnych10CheckTicket> getResultClass() {
        return Stastnych10CheckTicket.class;
    }

    @Override
    protected Class<Stastnych10Ticket> getTicketClass() {
        return Stastnych10Ticket.class;
    }

    /**
     * Tab changes need no action for this game.
     */
    @Override
    protected void onTabSelected(int position) {

    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.STASTNYCH10);
    }

    @Override
    protected String[] getTabTitles() {
        // Titles must stay in the same order as the fragments added in getTabsInfo.
        return new String[] { getString(R.string.tab_win_table), getString(R.string.tab_results) };
    }

    @Override
    public TabsInfo getTabsInfo() {
        TabsInfo tabsInfo = new TabsInfo();
        // Both tabs start with empty argument bundles and get their data later through showResult.
        tabsInfo.addFragment(StastnychCheckTableFragment.class, new Bundle());
        tabsInfo.addFragment(StastnychNumberResultFragment.class, new Bundle());
        return tabsInfo;
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.STASTNYCH10;
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the parent.
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
