/*
 * Lists the user's scanned wager tickets for the game chosen by the hosting MyTicketsActivity,
 * updates each ticket's stored status and opens a ticket's detail when it is tapped. For Keno and
 * Kostky, onCreateView first asks a parser for the last drawn lottery number, and the list is
 * built only when onRequestSuccess or onRequestError calls back; for other games the list is built
 * at once. showTicketList writes statuses through the data source, sorts the activity's ticket
 * list newest first and hands it to the adapter. Deletion goes through a yes/no dialog, and the
 * pending ticket name is kept in mNameToDelete between deleteTicket and the dialog callbacks.
 */
package cz.garrimex.loterie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.MyTicketsActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.WagerTicketActivity;
import cz.garrimex.loterie.adapter.WagerTicketAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.parser.KenoLastLotteryParser;
import cz.garrimex.loterie.parser.KostkyLastLotteryParser;
import cz.garrimex.loterie.util.ParserHelper;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class WagerTicketListFragment extends BaseFragment implements OnRequestListener<Integer> {

    public static final String TAG = WagerTicketListFragment.class.getSimpleName();

    @InjectView(R.id.tickets_wager_list)
    ListView mTicketsList;

    WagerTicketAdapter<Ticket> mAdapter;
    private GarrimexApp.Game mGame;
    private String mNameToDelete;
    /**
     * Last drawn lottery number, which stays 0 until a request succeeds. With 0, a ticket with
     * lottery number 5 and subscription 3 keeps its status, because neither test in
     * checkTicketStatus passes.
     */
    private int mLastLottery = 0;

    /**
     * Registers this fragment with the host, which must be a MyTicketsActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyTicketsActivity) getBaseActivity()).setWagerFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        GarrimexLog.i(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.fragment_wager_tikets, null);
        ButterKnife.inject(this, v);

        mGame = ((MyTicketsActivity)getBaseActivity()).getGame();

        // Keno and Kostky tickets are checked by lottery number, so their list waits for the
        // asynchronous last-lottery request, with this fragment as the listener.
        if (mGame == GarrimexApp.Game.KENO) {
            new KenoLastLotteryParser(getBaseActivity()).getLastLotteryNumber(this);
        } else if (mGame == GarrimexApp.Game.KOSTKY) {
            new KostkyLastLotteryParser(getBaseActivity()).getLastLotteryNumber(this);
        } else {
            showTicketList();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    public MyTicketsActivity getParentActivity(){
        return (MyTicketsActivity)getBaseActivity();
    }

    public void showTicketList(){

        // The last-lottery callback can arrive after the fragment is detached, and without this
        // guard the host lookups below would fail.
        if(!isAdded()) return;

        GarrimexLog.i(TAG, "show ticket list");
        // A new adapter replaces the old one on every call, including the call made after a
        // deletion.
        mAdapter = new WagerTicketAdapter<Ticket>(getActivity(), this);
        mTicketsList.setAdapter(mAdapter);

        // Statuses are written to the data source before the activity's list is fetched again and
        // sorted below.
        if (mGame == GarrimexApp.Game.KOSTKY || mGame == GarrimexApp.Game.KENO) {
            checkTicketStatus(getParentActivity().getScannedTicketList(), mLastLottery);
        } else {
            checkTicketsStatus(getParentActivity().getScannedTicketList());
        }

        final List<Ticket> ticketList = getParentActivity().getScannedTicketList();

        if (mGame == GarrimexApp.Game.KENO || mGame == GarrimexApp.Game.KOSTKY) {
            sortTickets(ticketList, false);
            mAdapter.setData(ticketList, mLastLottery);
        } else {
            sortTickets(ticketList, true);
            mAdapter.setData(ticketList);
        }

        // The click handler indexes the same sorted list that was given to the adapter. It sends
        // WagerTicketActivity the ticket as a bundle, together with its position and the game's
        // ordinal.
        mTicketsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailActivity = new Intent(getBaseActivity(), WagerTicketActivity.class);
                detailActivity.putExtras(TicketUtils.putTicketToBundle(ticketList.get(position)));
                detailActivity.putExtra("position", position);
                detailActivity.putExtra("game", mGame.ordinal());
                startActivity(detailActivity);
            }
        });

    }

    /**
     * Sorts the list in place, newest first: by draw date when byDate is set, otherwise by lottery
     * number.
     */
    private void sortTickets(List<Ticket> ticketList, boolean byDate) {
        if(byDate){
            List<Date> dateList = new ArrayList<Date>();

            for (int i = 0; i < ticketList.size(); i++) {
                dateList.add(TicketUtils.getDate(ticketList.get(i).getTicketDrawInfo().getDate()));
            }

            Collections.sort(dateList);

            Collections.sort(ticketList, new Comparator<Ticket>() {
                @Override
                public int compare(Ticket lhs, Ticket rhs) {
                    Date lDate = TicketUtils.getDate(lhs.getTicketDrawInfo().getDate());
                    Date rDate = TicketUtils.getDate(rhs.getTicketDrawInfo().getDate());

                    // Returns 1 when lhs is earlier, so a ticket drawn on a later day sorts ahead
                    // of one drawn on an earlier day.
                    return lDate.before(rDate) ? 1 : (lDate.equals(rDate) ? 0 : -1);
                }
            });

            for(Ticket ticket : ticketList){
                GarrimexLog.i(TAG, ticket.getTicketDrawInfo().getDate());
            }

        }else{
            Collections.sort(ticketList, new Comparator<Ticket>() {
                @Override
                public int compare(Ticket lhs, Ticket rhs) {
                    int lhsLottery, rhsLottery;
                    // If reading the lottery number throws, for example when a null fails to
                    // unbox, the ticket falls back to mLastLottery and sorts with the tickets of
                    // the latest draw.
                    try {
                        lhsLottery = lhs.getTicketDrawInfo().getLotteryNumber();
                    } catch (Exception e) {
                        e.printStackTrace();
                        lhsLottery = mLastLottery;
                    }

                    try {
                        rhsLottery = rhs.getTicketDrawInfo().getLotteryNumber();
                    } catch (Exception e) {
                        e.printStackTrace();
                        rhsLottery = mLastLottery;
                    }

                    // Descending order, so lottery 120 sorts before lottery 118.
                    return (lhsLottery < rhsLottery) ? 1 : (lhsLottery == rhsLottery ? 0 : -1);
                }
            });

        }
    }

    /**
     * Only remembers the name and asks for confirmation; the ticket is deleted in
     * onDialogYesClick.
     */
    public void deleteTicket(String name){
        GarrimexLog.i(TAG, "Delete ticket with name: " + name);
        mNameToDelete = name;
        showYesNoDialog();
    }

    @Override
    public void onDialogYesClick() {
        if(mNameToDelete != null){
            // After the delete, the list is rebuilt from the activity's scanned tickets.
            getBaseActivity().getDataSource().deleteTicket(mNameToDelete, mGame, true);
            showTicketList();
        }
    }

    @Override
    public void onDialogNoClick() {
        mNameToDelete = null;
    }

    /**
     * Date-based check for games other than Keno and Kostky, and only ACTIVE or IN_DRAW tickets
     * are examined. A ticket that TicketUtils finds in draw for its date, draw-day code and
     * subscription is stored as IN_DRAW, and one past its last lottery is stored as NONACTIVE. Any
     * other ticket keeps its status.
     */
    private void checkTicketsStatus(List<Ticket> items) {
        for (Ticket ticket : items){
            TicketDrawInfo info = ticket.getTicketDrawInfo();
            TicketInfo ticketInfo = ticket.getTicketInfo();
            TicketStatus status = ticketInfo.getTicketStatus();
            if (status != TicketStatus.ACTIVE && status!= TicketStatus.IN_DRAW) {
                continue;
            }

            if (TicketUtils.isInDraw(info.getDate(),
                    info.getDrawDaysEncoded(), info.getSubscription())) {
                GarrimexLog.i(TAG, ticketInfo.getName() + " is IN DRAW");
                getBaseActivity().getDataSource().updateTotalPrize(ticketInfo.getName(),
                        TicketStatus.IN_DRAW, mGame, null);
            } else {
                if (TicketUtils.isAfterLastLottery(info.getSubscription(),
                        info.getDrawDaysEncoded(), info.getDate())) {
                    GarrimexLog.i(TAG, ticketInfo.getName() + " is NON ACTIVE");
                    getBaseActivity().getDataSource().updateTotalPrize(ticketInfo.getName(),
                            TicketStatus.NONACTIVE, mGame, null);
                }
            }
        }
    }

    /**
     * Updates ticket states by comparing their lottery numbers with the last drawn lottery.
     */
    private void checkTicketStatus(List<Ticket> items, int lastLottery) {
        for (Ticket ticket : items){
            TicketInfo ticketInfo = ticket.getTicketInfo();
            TicketDrawInfo info = ticket.getTicketDrawInfo();
            TicketStatus status = ticketInfo.getTicketStatus();
            int subscription = ticket.getTicketDrawInfo().getSubscription();
            // A null lottery number counts as 0.
            int lotteryNumber = 0;

            if(info.getLotteryNumber() != null){
                lotteryNumber = ticket.getTicketDrawInfo().getLotteryNumber();
            }

            if (status != TicketStatus.ACTIVE && status!= TicketStatus.IN_DRAW) {
                continue;
            }

            // With lotteryNumber 100 and subscription 5: last lottery 102 gives IN_DRAW, because
            // 100 < 102 and 105 > 102. Last lottery 105 gives NONACTIVE, because 104 < 105. Last
            // lottery 100 matches neither branch, so the status is left unchanged.
            if (lotteryNumber < lastLottery &&
                    lotteryNumber + subscription > lastLottery) {
                GarrimexLog.i(TAG, ticketInfo.getName() + " is IN DRAW");
                getBaseActivity().getDataSource().updateTotalPrize(ticketInfo.getName(),
                        TicketStatus.IN_DRAW, mGame, null);
            } else {
                if ( lotteryNumber + info.getSubscription() - 1 < lastLottery) {
                    GarrimexLog.i(TAG, ticketInfo.getName() + " is NON ACTIVE");
                    getBaseActivity().getDataSource().updateTotalPrize(ticketInfo.getName(),
                            TicketStatus.NONACTIVE, mGame, null);
                }
            }
        }
    }

    /**
     * Builds the draw dates that follow ticketDate, in "d. M. yyyy" format. It steps one day at a
     * time and keeps each day whose Calendar.DAY_OF_WEEK is in the list ParserHelper decodes from
     * daysInCode. Because counter starts at 1 and ticketDate itself is not added, it stops at
     * subscription - 1 dates. A failure is printed, and the dates gathered so far are returned,
     * none if parsing failed.
     */
    private List<String> getDateList(int subscription, int daysInCode, String ticketDate){
        Calendar cal = Calendar.getInstance();
        List<String> dateList = new ArrayList<String>();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("d. M. yyyy");
            Date d = sdf.parse(ticketDate);

            cal.setTimeInMillis(d.getTime());

            List<Integer> daysOfWeek = ParserHelper.getDaysFromBitmap(daysInCode);
            int counter = 1;

            while (counter < subscription) {

                cal.add(Calendar.DATE, 1);

                if (daysOfWeek.contains(cal.get(Calendar.DAY_OF_WEEK))) {
                    SimpleDateFormat format1 = new SimpleDateFormat("d. M. yyyy");
                    String date = format1.format(cal.getTime());
                    dateList.add(date);

                    counter++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateList;
    }

    @OnClick(R.id.ticket_add_new)
    public void addNewTicketClick(){
        // Reached through the debounced click listener that the injector attaches to the add-new
        // button.
        getBaseActivity().openCamera();
    }

    @Override
    public void onRequestSuccess(Integer lastLot) {
        GarrimexLog.i(TAG, "Last lottery is " + lastLot);
        // Stored before redrawing, because both showTicketList and the lottery-number comparator
        // read mLastLottery.
        mLastLottery = lastLot;
        showTicketList();
    }

    @Override
    public void onRequestError(String error) {
        GarrimexLog.i(TAG, "Last lottery request failed: " + error);
        // The list is still shown on failure, with mLastLottery left at its previous value.
        showTicketList();
    }
}
