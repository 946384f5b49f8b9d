/*
 * Shows a list of lottery tickets in an Android list view, one row per ticket with its name, a
 * date or lottery-number line, a win or status line, a coloured circle and a delete button.
 * setData replaces the backing list, with null turned into an empty list, and can switch the rows
 * between date mode and lottery-number mode through mLastLottery. getView reuses row views through
 * a ViewHolder kept in the view tag. It works out isInDraw while writing the date line, then
 * combines it with the ticket status to choose the icon and the state text, which may come from
 * getPastSubscription. A delete tap hands the ticket name to the fragment.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.WagerTicketListFragment;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WagerTicketAdapter<T extends Ticket> extends BaseAdapter{

    public static final String TAG = WagerTicketAdapter.class.getSimpleName();
    /**
     * Receives delete requests from the row buttons; every delete tap calls it, so it must be
     * non-null.
     */
    WagerTicketListFragment     mFragment;
    private Context             mContext;
    private LayoutInflater      mInflater;
    private List<T>             mDataList;
    /**
     * Zero selects date mode in getView and getPastSubscription. Any other value is used as the
     * latest drawn lottery number, against which ticket lottery numbers are measured. Only the
     * two-argument setData changes it, so the one-argument overload keeps the earlier value.
     */
    private int mLastLottery;

    public WagerTicketAdapter(Context c, WagerTicketListFragment fragment) {
        mContext = c;
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDataList = new ArrayList<>();
        mFragment = fragment;

    }

    /**
     * Replaces the whole list and refreshes the view. A null list is logged and swapped for an
     * empty one, so getCount and getItem never see null.
     */
    public void setData(List<T> dataList) {
        if(dataList == null) {
            GarrimexLog.e(TAG, "dataList is null!");
            dataList = new ArrayList<>();
        }

        mDataList = dataList;

        notifyDataSetChanged();
    }

    /**
     * Same as setData(List), but also sets the display mode: passing 0 returns the rows to dates.
     */
    public void setData(List<T> dataList,int lastLottery) {

        if(dataList == null) {
            GarrimexLog.e(TAG, "dataList is null!");
            dataList = new ArrayList<>();
        }

        mDataList = dataList;
        mLastLottery = lastLottery;

        notifyDataSetChanged();
    }

    /**
     * Fetches the inflater from the context again if the field is null; the constructor normally
     * sets it.
     */
    public LayoutInflater getInflater() {
        if(mInflater == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    public Context getContext() {
        return mContext;
    }

    public String getString(int stringRes) {
        return mContext.getString(stringRes);
    }

    public int getColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    @Override
    public int getCount() {
        // An empty list is recreated when the field is null, so the list view gets a count of 0
        // instead of an exception.
        if(mDataList != null) {
            return mDataList.size();
        } else {
            mDataList = new ArrayList<>();
            return mDataList.size();
        }
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder h;

        if(v == null) {
            v = getInflater().inflate(R.layout.item_wager_ticket, null);
            h = new ViewHolder(v);
            v.setTag(h);
        } else {
            h = (ViewHolder) v.getTag();
        }

        // Stays false for single-draw tickets in both modes and when the lottery number is
        // missing. Such rows never get the in-draw dot from the WIN or fallback branches, which
        // are the only readers.
        boolean isInDraw = false;
        final T ticket = getItem(position);

        final TicketInfo ticketInfo = ticket.getTicketInfo();
        final TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();

        h.mName.setText(ticketInfo.getName());

        GarrimexLog.i(TAG, "showList");

        // Date mode: the text comes from draw dates and subscription data.
        if(mLastLottery == 0) {
            // A subscription covering more than one draw shows a date range and checks whether
            // today still falls inside it. Kasicka and Stastnych10 tickets use their own range
            // helpers.
            if (ticketDrawInfo.getSubscription() > 1) {
                if (ticket instanceof KasickaTicket) {
                    KasickaTicket kasickaTicket = ((KasickaTicket) ticket);
                    h.mDates.setText((TicketUtils.getKasickaDateRange(kasickaTicket.getSubscription(),kasickaTicket.getTicketDrawInfo().getDrawDaysEncoded(), kasickaTicket.getDrawDate(), kasickaTicket.getDraw(),kasickaTicket.getSubscriptionType(),false)));
                    // Kasicka passes 14 as the last argument, where the draw-based Stastnych10
                    // branch passes 12; TicketUtils receives these values unchanged.
                    isInDraw = TicketUtils.isInDraw(kasickaTicket.getSubscription(),kasickaTicket.getSubscriptionType(),kasickaTicket.getDraw(),kasickaTicket.getDrawDate(), 14);
                } else if(ticket instanceof Stastnych10Ticket){

                    Stastnych10Ticket stastnych10Ticket =((Stastnych10Ticket) ticket);

                    // A Stastnych10 ticket with draw 0 goes through the generic date and draw-days
                    // helpers, like other games. A nonzero draw uses the draw-based helpers.
                    if(stastnych10Ticket.getDraw() == 0) {
                        h.mDates.setText((TicketUtils.getDateRange(ticket.getTicketDrawInfo().getSubscription(), ticket.getTicketDrawInfo().getDrawDaysEncoded(), ticket.getTicketDrawInfo().getDate(), true)));
                        isInDraw = TicketUtils.isInDraw(ticketDrawInfo.getDate(), ticketDrawInfo.getSubscription());
                    }else
                    {
                        h.mDates.setText((TicketUtils.getNewStastnych10DateRange(stastnych10Ticket)));
                        isInDraw = TicketUtils.isInDraw(stastnych10Ticket.getSubscription(), stastnych10Ticket.getSubscriptionType(), stastnych10Ticket.getDraw(),stastnych10Ticket.getDrawDate(), 12);
                    }
                }else{
                    h.mDates.setText((TicketUtils.getDateRange(ticketDrawInfo.getSubscription(), ticketDrawInfo.getDrawDaysEncoded(), ticketDrawInfo.getDate(), true)));
                    // When encoded draw days are present, the in-draw check also takes them into
                    // account. Otherwise only the start date and the subscription length are used.
                    if (ticketDrawInfo.getDrawDaysEncoded() > 0) {
                        isInDraw = TicketUtils.isInDraw(ticketDrawInfo.getDate(), ticketDrawInfo.getDrawDaysEncoded(), ticketDrawInfo.getSubscription());
                    } else {
                        isInDraw = TicketUtils.isInDraw(ticketDrawInfo.getDate(), ticketDrawInfo.getSubscription());
                    }
                }
            } else {
                // A single-draw ticket shows one date, reformatted from yyyy-MM-dd to d. M. yyyy.
                // Kasicka appends a suffix chosen by its subscription type.
                if (ticket instanceof KasickaTicket) {
                    KasickaTicket kasickaTicket = ((KasickaTicket) ticket);
                    h.mDates.setText(DateUtils.formatDate(kasickaTicket.getDrawDate(), "yyyy-MM-dd", "d. M. yyyy")+Utils.getKasickaDrawTimePostfix(kasickaTicket.getSubscriptionType()));
                } else if(ticket instanceof Stastnych10Ticket){

                    Stastnych10Ticket stastnych10Ticket =((Stastnych10Ticket) ticket);

                    if(stastnych10Ticket.getDraw() == 0) {

                        h.mDates.setText((TicketUtils.getDateRange(ticket.getTicketDrawInfo().getSubscription(), ticket.getTicketDrawInfo().getDrawDaysEncoded(), ticket.getTicketDrawInfo().getDate(), true)));

                    }else
                    {
                        h.mDates.setText((TicketUtils.getNewStastnych10DateRange(stastnych10Ticket)));
                    }
                }else {
                    h.mDates.setText(DateUtils.formatDate(ticketDrawInfo.getDate(), "yyyy-MM-dd", "d. M. yyyy"));
                }
            }
        } else {
            // Lottery-number mode. The text is cleared first because the row may be recycled, and
            // a ticket without a lottery number would otherwise keep the previous ticket's text.
            h.mDates.setText("");
            if (ticketDrawInfo.getSubscription() > 1) {
                if(ticketDrawInfo.getLotteryNumber() != null) {
                    // The inner parentheses force numeric addition before the string is joined:
                    // first lottery 100 with subscription 5 shows "100 - 104".
                    h.mDates.setText(ticketDrawInfo.getLotteryNumber() + " - " + (ticketDrawInfo.getLotteryNumber() + ticketDrawInfo.getSubscription() - 1));
                    isInDraw = TicketUtils.isInDraw(mLastLottery, ticketDrawInfo.getLotteryNumber(), ticketDrawInfo.getSubscription());

                }
            } else {
                 if (ticketDrawInfo.getLotteryNumber() != null) {
                    h.mDates.setText(String.valueOf(ticketDrawInfo.getLotteryNumber()));
                     isInDraw = false;
                }
            }
        }

        // The status picks the first text line, the circle drawable and the state text. A status
        // matching none of the four named values, null included, falls to the last branch.
        TicketStatus status = ticketInfo.getTicketStatus();

        if(status == TicketStatus.ACTIVE) {
            h.mDrawInfo1.setText(getString(R.string.tickets_not_draw));
            h.mStateCircle.setImageResource(R.drawable.red_circle);
            h.mState.setText(getString(R.string.tickets_waiting_for_lottery));
        } else if(status == TicketStatus.IN_DRAW){
            h.mDrawInfo1.setText(getString(R.string.tickets_not_checked));
            h.mStateCircle.setImageResource(R.drawable.green_red_dot);
            h.mState.setText(getPastSubscription(ticketDrawInfo, ticket));

        } else if(status == TicketStatus.NONACTIVE) {
            h.mDrawInfo1.setText(getString(R.string.tickets_not_checked));
            h.mStateCircle.setImageResource(R.drawable.green_circle);
            h.mState.setText(getString(R.string.tickets_is_after_lotery));
        } else if(status == TicketStatus.WIN) {

            // The ticket's total win is turned into a string and grouped by thousands before the
            // currency suffix is added.
            h.mDrawInfo1.setText(getString(R.string.tickets_win) + " "
                    + FormatUtils.formatThousandsInNumber(String.valueOf(TicketUtils.getTotalWinFromTicket(ticket)))
                    +" Kč");

            // A winning ticket still inside its subscription shows its draw progress; otherwise it
            // is marked as past the lottery.
            if(isInDraw){
                h.mStateCircle.setImageResource(R.drawable.green_red_dot);
                h.mState.setText(getPastSubscription(ticketDrawInfo, ticket));

            }else
            {
                h.mStateCircle.setImageResource(R.drawable.yellow_circle);
                h.mState.setText(getString(R.string.tickets_is_after_lotery));
            }

        } else {
            h.mDrawInfo1.setText(getString(R.string.tickets_win) + " 0 Kč");
            // A non-winning ticket follows the same choice, with a gray circle once it is past the
            // lottery.
            if(isInDraw){
                h.mStateCircle.setImageResource(R.drawable.green_red_dot);
                h.mState.setText(getPastSubscription(ticketDrawInfo, ticket));
            }else {
                h.mStateCircle.setImageResource(R.drawable.gray_circle);
                h.mState.setText(getString(R.string.tickets_is_after_lotery));
            }
        }
        // The listener is attached again on every bind, so a recycled button deletes the ticket it
        // now shows, identified by name.
        h.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.deleteTicket(ticketInfo.getName());
            }
        });

        return v;
    }

    /**
     * Builds "label (done/total)". In lottery-number mode, latest lottery 102 and first lottery
     * 100 give 102 - 100 + 1 = 3, so "(3/5)" for a 5-draw subscription; a ticket without a lottery
     * number gets the label alone, as getView leaves its range empty.
     */
    private String getPastSubscription(TicketDrawInfo info, Ticket ticket) {

        // Date mode counts past draws separately for each game; the getPastDrawCount overloads
        // receive their numeric arguments unchanged.
        if(mLastLottery == 0) {
            if(ticket instanceof KasickaTicket){
                KasickaTicket kasickaTicket = ((KasickaTicket) ticket);
               return getString(R.string.tickets_draw_subscription) + " (" + Utils.getPastDrawCount(kasickaTicket.getSubscription(),kasickaTicket.getDrawDate(), kasickaTicket.getDraw(),kasickaTicket.getSubscriptionType(),14,20,10) +
                    "/" + info.getSubscription() + ")";
            }else if(ticket instanceof Stastnych10Ticket){
                Stastnych10Ticket stastnych10Ticket =((Stastnych10Ticket) ticket);
                Calendar calendarTicket = DateUtils.getCalendarDate(stastnych10Ticket.getDrawDate(), "yyyy-MM-dd");
                // A Stastnych10 ticket whose draw date is on or after the fixed cutoff uses the
                // draw-based count. Earlier tickets use the date and draw-days count shared with
                // other games.
                Calendar calendarSubs = DateUtils.getCalendarDate("2016-04-12", "yyyy-MM-dd");
                if(calendarTicket.getTimeInMillis() >= calendarSubs.getTimeInMillis()){
                    return getString(R.string.tickets_draw_subscription) + " (" + Utils.getPastDrawCount(stastnych10Ticket.getSubscription(), stastnych10Ticket.getDrawDate(), stastnych10Ticket.getDraw(),stastnych10Ticket.getSubscriptionType(),12, 20, 30) +"/" + info.getSubscription() + ")";
                }else{
                    return getString(R.string.tickets_draw_subscription) + " (" + Utils.getPastDrawCount(info.getSubscription(),info.getDrawDaysEncoded(), info.getDate()) +
                            "/" + info.getSubscription() + ")";
                }
            }else{
                return getString(R.string.tickets_draw_subscription) + " (" + Utils.getPastDrawCount(info.getSubscription(),info.getDrawDaysEncoded(), info.getDate()) +
                        "/" + info.getSubscription() + ")";
            }
        } else if (info.getLotteryNumber() == null) {
            return getString(R.string.tickets_draw_subscription);
        } else {
            return getString(R.string.tickets_draw_subscription) + " (" + (mLastLottery - info.getLotteryNumber() + 1) +
                    "/" + info.getSubscription() + ")";
        }
    }

    /**
     * Caches the six row widgets so a recycled row is refilled without new view lookups.
     * WagerTicketAdapter$ViewHolder$$ViewInjector binds the same ids.
     */
    static class ViewHolder {
        @InjectView(R.id.ticket_name)      TextView      mName;
        @InjectView(R.id.ticket_draw_days) TextView      mDates;
        @InjectView(R.id.ticket_draw_info_1)TextView     mDrawInfo1;
        @InjectView(R.id.ticket_state_circle) ImageView   mStateCircle;
        @InjectView(R.id.ticket_state)     TextView      mState;
        @InjectView(R.id.ticket_delete)    Button        mDelete;


        ViewHolder(View view) {
            // Fills the annotated fields from the row's views; getView reads them right after
            // construction.
            ButterKnife.inject(this, view);
        }
    }

}
