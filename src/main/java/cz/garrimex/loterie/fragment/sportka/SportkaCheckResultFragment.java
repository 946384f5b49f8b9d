/*
 * Shows the outcome of checking a Sportka ticket in two tabs: a winnings table and the drawn
 * numbers. The parent container gets the check result using the "sportka" API segment and the
 * result and ticket classes given here, then passes it to showResult. showResult feeds the first
 * tab the check data with the current super jackpot, and the second tab the draw dates and drawn
 * numbers. Tab order is fixed by getTabsInfo and must match the indexes showResult uses.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.sportka.check.SportkaCheckTicket;
import cz.garrimex.loterie.model.sportka.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.sportka.drawn.Sportka;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SportkaCheckResultFragment extends CheckResultContainerFragment<cz.garrimex.loterie.model.sportka.check.SportkaCheckTicket, SportkaTicket> {
    public static final String TAG = SportkaCheckResultFragment.class.getSimpleName();

    public static SportkaCheckResultFragment newInstance(Bundle b) {
        SportkaCheckResultFragment fragment = new SportkaCheckResultFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected String getGameInApiUrl() {
        return "sportka";
    }

    @Override
    protected void showResult(SportkaCheckTicket result) {
        // A result that arrives after the fragment has left its activity is ignored.
        if (isAdded()) {
            DrawnNumbers drawnNumbers = result.getData().getDrawnNumbers();

            long superJackpot = 0;
            // The super jackpot comes from the first listed draw, or stays 0 when there are none.
            if (drawnNumbers.getSportka().size() > 0) {
                superJackpot = drawnNumbers.getSportka().get(0).getActualSuperjackpot();
            }
            ((SportkaCheckTableFragment)getFragmentFromViewPager(0)).showData(result.getData(), superJackpot);

            List<String> calendarDates = new ArrayList<>();
            List<Sportka> sportkaList = drawnNumbers.getSportka();
            // One date is added per draw, in the order the draws are listed.
            for(Sportka sportka : sportkaList) {
                calendarDates.add(sportka.getDrawDate());
            }
            ((SportkaNumberResultsFragment)getFragmentFromViewPager(1)).setCalendarDates(calendarDates);
            ((SportkaNumberResultsFragment)getFragmentFromViewPager(1)).updateData(drawnNumbers);
        }
    }

    @Override
    protected Class<SportkaCheckTicket> getResultClass() {
        return SportkaCheckTicket.class;
    }

    @Override
    protected Class<SportkaTicket> getTicketClass() {
        return SportkaTicket.class;
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }

    @Override
    protected void onTabSelected(int position) {
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.SPORTKA);
    }

    @Override
    public TabsInfo getTabsInfo() {
        TabsInfo tabsInfo = new TabsInfo();
        // Tab 0 is the table and tab 1 the number results. getTabTitles lists the titles in the
        // same order, and showResult casts by these indexes.
        tabsInfo.addFragment(SportkaCheckTableFragment.class, new Bundle());
        tabsInfo.addFragment(SportkaNumberResultsFragment.class, new Bundle());

        return tabsInfo;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{getString(R.string.tab_win_table), getString(R.string.tab_results)};
    }


    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
