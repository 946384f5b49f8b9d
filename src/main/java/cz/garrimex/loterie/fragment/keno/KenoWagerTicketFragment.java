/*
 * Shows a saved Keno ticket: its columns of chosen numbers, its subscription count and where it
 * stands against the draws. The ticket reaches the fragment through the arguments built by
 * newInstance. sendRequestForLotteryNumber fetches the latest drawn numbers, stores the first
 * entry's draw id in mLastLotteryNumber and then redraws the ticket. isAfterLastDraw, isInDraw and
 * getInDrawNumber all compare against that id, which stays 0 until the response arrives.
 */
package cz.garrimex.loterie.fragment.keno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.WagerTicketFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.keno.check.Data;
import cz.garrimex.loterie.model.keno.check.Keno;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class KenoWagerTicketFragment extends WagerTicketFragment<KenoTicket> {

    public static final String TAG = KenoWagerTicketFragment.class.getSimpleName();

    public static KenoWagerTicketFragment newInstance(boolean quickDetail, KenoTicket ticket) {
        KenoWagerTicketFragment fragment = new KenoWagerTicketFragment();

        Bundle b = TicketUtils.putTicketToBundle(ticket);
        // quickDetail is stored in the same arguments bundle as the ticket fields.
        b.putBoolean("quickDetail", quickDetail);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Written only by the drawn-numbers callback and read by the draw-state checks.
     */
    int mLastLotteryNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    @Override
    public void showNumbers(KenoTicket ticket) {
        getNumberContainer().removeAllViews();
        // The loop stops at the first null column, so no column after a gap is shown.
        for (int i = 0; i < ticket.getColumnsCount(); i++) {
            List<Integer> col = ticket.getColumnAtPosition(i);
            if (col == null) {
                break;
            }

            View container = getActivity().getLayoutInflater().inflate(R.layout.item_ball_column, null);
            TextView label = ButterKnife.findById(container, R.id.ticket_ball_label);
            LinearLayout ballContainer = ButterKnife.findById(container, R.id.ticket_ball_column);
            LinearLayout ballContainer2 = ButterKnife.findById(container, R.id.ticket_ball_column_2);
            LinearLayout ballContainer3 = ButterKnife.findById(container, R.id.ticket_ball_column_3);

            ballContainer.removeAllViews();
            ballContainer2.removeAllViews();
            ballContainer3.removeAllViews();

            // The label is the 1-based column number followed by a fixed suffix.
            label.setText((i+1) + ". sloupec");

            // Balls are split across three rows: indexes 0–6 go to the first, 7–12 to the second
            // and 13 onward to the third. The second and third rows are made visible only when
            // they get a ball, so a column of 5 numbers shows one row.
            for (int j = 0; j < col.size(); j++) {
                if (j < 7) {
                    ballContainer.addView(Utils.getBallView(col.get(j), R.color.ball_text_regular, getActivity()));
                } else if (j < 13) {
                    ballContainer2.addView(Utils.getBallView(col.get(j), R.color.ball_text_regular, getActivity()));
                    ballContainer2.setVisibility(View.VISIBLE);
                } else {
                    ballContainer3.addView(Utils.getBallView(col.get(j), R.color.ball_text_regular, getActivity()));
                    ballContainer3.setVisibility(View.VISIBLE);
                }
            }

            getNumberContainer().addView(container);
        }
    }

    @Override
    public void showExtra(KenoTicket ticket) {
        // The container from getSanceContainer is always hidden for this ticket type.
        getSanceContainer().setVisibility(View.GONE);
    }

    @Override
    public boolean isAfterLastDraw() {
        // A null draw id counts as 0. With draw id 100 and subscription 5, the ticket is past its
        // last draw once the latest id reaches 105.
        int subscription = getTicketDrawInfo().getSubscription();
        int numberOfDraw = 0;
        if (getTicket().getDrawId() != null) {
            numberOfDraw = getTicket().getDrawId();
        }

        GarrimexLog.i(TAG, "last lottery number is " + mLastLotteryNumber);
        return (numberOfDraw + subscription <= mLastLotteryNumber);
    }

    /**
     * Unlike isAfterLastDraw, this reads the subscription from the ticket itself. With draw id 100
     * and subscription 5 it is true for latest ids 101 to 104, and false at 100 or at 105 and
     * above.
     */
    public boolean isInDraw() {
        int subscription = getTicket().getSubscription();
        int numberOfDraw = 0;
        if (getTicket().getDrawId() != null) {
            numberOfDraw = getTicket().getDrawId();
        }

        GarrimexLog.i(TAG, "last lottery number is " + mLastLotteryNumber);
        return numberOfDraw < mLastLotteryNumber && numberOfDraw + subscription > mLastLotteryNumber;
    }

    @Override
    public int getDrawDaysBitmap() {
        return 0;
    }

    @Override
    public Class<KenoTicket> getTicketClass() {
        return KenoTicket.class;
    }

    @Override
    public int getInDrawNumber() {
        return TicketUtils.getPastDrawCount(getTicket().getDrawId(), mLastLotteryNumber);
    }

    @Override
    public void onCheckButtonClick() {
        // Opens the check screen with the ticket packed into its arguments.
        replaceFragment(KenoCheckResultFragment.newInstance(putTicketToBundle(getTicket())), KenoCheckResultFragment.TAG, true);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KENO;
    }

    @Override
    public void setDrawsCount() {
        mDrawsCount.setText(String.valueOf(getTicket().getSubscription()));
    }

    @Override
    protected void sendRequestForLotteryNumber() {
        // The endpoint is fixed here rather than built from a game constant.
        String apiUrl = "https://api.example/api/v2/keno-drawn-numbers";
        GarrimexRequest.sendDrawnNumbersRequest(getActivity(), apiUrl, Data.class, new OnRequestListener<Data>() {
            @Override
            public void onRequestSuccess(Data result) {
                // The first entry's id becomes the reference for the draw-state checks, and
                // showTicket then re-renders the ticket so they use it.
                mLastLotteryNumber = result.getDrawnNumbers().getKeno().get(0).getId();
                showTicket(getTicket());
            }

            @Override
            public void onRequestError(String error) {
                showError(error);
            }
        });
    }
}
