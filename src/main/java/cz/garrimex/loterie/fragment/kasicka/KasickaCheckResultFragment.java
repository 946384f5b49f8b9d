/*
 * Supplies the KASICKA details to a shared check-result container. The details are two tabs, the
 * win table and the drawn numbers, the API path segment, the parse classes and the tab colour.
 * When a result arrives, showResult collects the draw dates and hands the data to both tab
 * fragments by pager index. The tab titles and the tab fragments must stay in the same order for
 * those indexes to hold.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.kasicka.check.KasickaCheckTicket;
import cz.garrimex.loterie.model.kasicka.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.kasicka.drawn.Kasicka;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class KasickaCheckResultFragment extends CheckResultContainerFragment<KasickaCheckTicket, KasickaTicket> {

    public static KasickaCheckResultFragment newInstance(Bundle b) {
        KasickaCheckResultFragment checkTipResultFragment = new KasickaCheckResultFragment();
        checkTipResultFragment.setArguments(b);

        return checkTipResultFragment;
    }

    @Override
    protected void onTabSelected(int position) {}

    @Override
    protected String[] getTabTitles() {
        // Order matches getTabsInfo: index 0 is the win table and index 1 the drawn numbers, which
        // showResult relies on.
        return new String[]{
                getString(R.string.tab_win_table),
                getString(R.string.tab_results),
        };
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }

    @Override
    public void saveTicket() {
        // Saving goes through a dialog list rather than saving at once.
        showSaveTicketDialogList();
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    protected String getGameInApiUrl() {
        // Game segment used in the result request path.
        return "kasicka";
    }

    @Override
    public TabsInfo getTabsInfo() {
        TabsInfo tabsInfo = new TabsInfo();

        tabsInfo.addFragment(KasickaCheckTableFragment.class, new Bundle());
        tabsInfo.addFragment(KasickaNumberResultFragment.class, new Bundle());

        return tabsInfo;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.KASICKA);
    }

    @Override
    protected void showResult(KasickaCheckTicket result) {
        DrawnNumbers drawnNumbers = result.getData().getDrawnNumbers();
        // Dates are gathered in draw order for the results tab's calendar; the table tab gets the
        // whole data with 1000000L.
        List<String> calendarDates = new ArrayList<String>();

        for (Kasicka kasicka : drawnNumbers.getKasicka()) {
            calendarDates.add(kasicka.getDrawDate());
        }

        ((KasickaCheckTableFragment)getFragmentFromViewPager(0)).showData(result.getData(), 1000000L);

        ((KasickaNumberResultFragment)getFragmentFromViewPager(1)).updateData(result.getData().getDrawnNumbers());
        ((KasickaNumberResultFragment)getFragmentFromViewPager(1)).setCalendarDates(calendarDates);
    }

    @Override
    protected Class<KasickaCheckTicket> getResultClass() {
        return KasickaCheckTicket.class;
    }

    @Override
    protected Class<KasickaTicket> getTicketClass() {
        return KasickaTicket.class;
    }



}
