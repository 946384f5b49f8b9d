/*
 * Hosts the Eurojackpot ticket-check result as two tabs: a win table and the drawn numbers, with
 * the game's colour on the tab indicator. It gives the base container the game's URL segment and
 * the classes for the result and the ticket. showResult splits one parsed check result between the
 * two tab fragments. The check table gets the data and the first draw's actual jackpot, and the
 * numbers tab gets the drawn numbers and one calendar date per draw.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.eurojackpot.check.EurojackpotCheckTicket;
import cz.garrimex.loterie.model.eurojackpot.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.eurojackpot.drawn.Eurojackpot;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EurojackpotCheckResultFragment extends CheckResultContainerFragment<EurojackpotCheckTicket, EurojackpotTicket> {

    public static final String TAG = EurojackpotCheckResultFragment.class.getSimpleName();

    /**
     * The bundle goes in as fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static EurojackpotCheckResultFragment newInstance(Bundle b) {
        EurojackpotCheckResultFragment fragment = new EurojackpotCheckResultFragment();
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

	@Override
	protected void onTabSelected(int tabPosition) {

	}

	@Override
	protected int getTabIndicatorColorRes() {
		return Utils.getGameColorRes(GarrimexApp.Game.EUROJACKPOT);
	}

	@Override
	public TabsInfo getTabsInfo() {
		// Tab positions matter: index 0 is the check table and index 1 is the number results.
		// getTabTitles and the casts in showResult rely on this order.
		TabsInfo tabsInfo = new TabsInfo();
		tabsInfo.addFragment(EurojackpotCheckTableFragment.class, new Bundle());
		tabsInfo.addFragment(EurojackpotNumberResultsFragment.class, new Bundle());
		return tabsInfo;
	}

	@Override
	protected String[] getTabTitles() {
        return new String[] { getString(R.string.tab_win_table),
							  getString(R.string.tab_results)
							};
	}

	@Override
	protected String getGameInApiUrl() {
		return "eurojackpot";
	}

	@Override
	protected void showResult(EurojackpotCheckTicket result) {
		DrawnNumbers drawNumbers = result.getData().getDrawNumbers();
		result.getData().getTicketCheckResults();
		// Stays 0 when there are no draws; the date list is then empty too.
		long jackpot = 0;
		if(drawNumbers.getEurojackpot().size() > 0){
			jackpot = drawNumbers.getEurojackpot().get(0).getActualJackpot1();
		}
		List<String> calendarDates = new ArrayList<String>();
		// One date string per draw, in the same order as the draw list.
		for(Eurojackpot ej : drawNumbers.getEurojackpot()){
			calendarDates.add(ej.getDrawDate());
		}

        // show data
		((EurojackpotCheckTableFragment) getFragmentFromViewPager(0)).showData(result.getData(), jackpot);
		((EurojackpotNumberResultsFragment) getFragmentFromViewPager(1)).updateData(drawNumbers);
        ((EurojackpotNumberResultsFragment)getFragmentFromViewPager(1)).setCalendarDates(calendarDates);
	}

	@Override
	protected Class<EurojackpotCheckTicket> getResultClass() {
		return EurojackpotCheckTicket.class;
	}

	@Override
	protected Class<EurojackpotTicket> getTicketClass() {
		return EurojackpotTicket.class;
	}

	@Override
	public GarrimexApp.Game getGame() {
		return GarrimexApp.Game.EUROJACKPOT;
	}

}
