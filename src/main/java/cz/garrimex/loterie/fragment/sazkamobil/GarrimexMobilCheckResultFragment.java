/*
 * Hosts the Sazkamobil check results in two tabs, a winnings table and the drawn numbers, and
 * fills both once a check result arrives. showResult takes the jackpot from the first
 * drawn-numbers entry and passes it with the data to the table tab. It then passes the list of
 * draw dates and the drawn numbers to the results tab. Saving goes through a dialog list.
 * onDialogSaveClick names the ticket, converts it back from its request form at most once per
 * fragment instance, and writes it to the database.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckResultContainerFragment;
import cz.garrimex.loterie.model.sazkamobil.check.SazkamobilCheckTicket;
import cz.garrimex.loterie.model.sazkamobil.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.sazkamobil.drawn.Sazkamobil;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for show check result.
 */
public class GarrimexMobilCheckResultFragment extends CheckResultContainerFragment<SazkamobilCheckTicket, SazkamobilTicket> {

    public static final String TAG = GarrimexMobilCheckResultFragment.class.getSimpleName();


    SazkamobilTicket mTicket;
    /**
     * Set after the first back-conversion, so repeated saves from the same fragment convert the
     * ticket only once.
     */
    private boolean mTipsConverted = false;


    public static GarrimexMobilCheckResultFragment newInstance(Bundle b) {
        GarrimexMobilCheckResultFragment f = new GarrimexMobilCheckResultFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onTabSelected(int position) {
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(GarrimexApp.Game.SAZKAMOBIL);
    }

    @Override
    public TabsInfo getTabsInfo() {
        TabsInfo info = new TabsInfo();
        // The order here defines the tab positions: the table is position 0 and the number results
        // are position 1. showResult relies on these positions when it casts the results of
        // getFragmentFromViewPager.
        info.addFragment(GarrimexMobilCheckTableFragment.class, new Bundle());
        info.addFragment(GarrimexMobilNumberResultsFragment.class, new Bundle());
        return info;
    }

    @Override
    protected String[] getTabTitles() {
        // Titles are matched to tabs by index, so this order must follow getTabsInfo.
        return new String[]{getString(R.string.tab_win_table), getString(R.string.tab_results)};
    }



    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SAZKAMOBIL;
    }

    @Override
    public void saveTicket() {
        showSaveTicketDialogList();
    }

    @Override
    public void onDialogSaveClick(String name) {
        SazkamobilTicket ticket = getTicket();
        ticket.getTicketInfo().setName(name);
        if (!mTipsConverted) {
            TicketUtils.convertSazkamobilTicketFromSendRequest(ticket);
            mTipsConverted = true;
        }
        saveTicketToDatabase(ticket, getGame());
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
        return "sazkamobil";
    }


    @Override
    protected void showResult(SazkamobilCheckTicket result) {
        DrawnNumbers drawnNumbers = result.getData().getDrawnNumbers();
        // Stays 0 when no draw is returned, so the table is still shown, with a zero jackpot.
        long actualJackpot = 0;

        result.getData().getTicketCheckResults();
        if (drawnNumbers.getSazkamobil().size() > 0) {
            // Only the first entry's jackpot is used, even when several draws are returned.
            Sazkamobil sazkamobilDrawnNumbers = drawnNumbers.getSazkamobil().get(0);
            actualJackpot = sazkamobilDrawnNumbers.getActualJackpot();
        }

        // The cast depends on the tab order from getTabsInfo. The tab fragment must already exist
        // in the pager when the result arrives.
        GarrimexMobilCheckTableFragment firstFragment = (GarrimexMobilCheckTableFragment) getFragmentFromViewPager(0);
        firstFragment.showData(result.getData(), actualJackpot);


        List<String> calendarDates = new ArrayList<String>();
        List<Sazkamobil> sazkamobilList = drawnNumbers.getSazkamobil();

        // Dates are collected in list order, so index i of calendarDates matches entry i of the
        // drawn numbers passed to updateData.
        for (Sazkamobil sazkamobil : sazkamobilList) {
            calendarDates.add(sazkamobil.getDrawDate());
        }

        ((GarrimexMobilNumberResultsFragment) getFragmentFromViewPager(1)).setCalendarDates(calendarDates);
        ((GarrimexMobilNumberResultsFragment) getFragmentFromViewPager(1)).updateData(drawnNumbers);

    }


    @Override
    protected Class<SazkamobilCheckTicket> getResultClass() {
        return SazkamobilCheckTicket.class;
    }

    @Override
    protected Class<SazkamobilTicket> getTicketClass() {
        return SazkamobilTicket.class;
    }
}
