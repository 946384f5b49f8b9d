/*
 * Shows a saved ticket of the STASTNYCH10 game: its columns of chosen numbers as balls, its first
 * Sance milion tip, and a button that opens the check screen. newInstance packs the ticket and a
 * quickDetail flag into the arguments, and the base class reads the ticket back through
 * getTicket(). Each column is spread over up to three ball rows, and the in-draw test is handed to
 * TicketUtils with this ticket's subscription and draw fields.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.WagerTicketFragment;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Tip;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class StastnychWagerTicketFragment extends WagerTicketFragment<Stastnych10Ticket> {
    public static final String TAG = StastnychWagerTicketFragment.class.getSimpleName();

    /**
     * The ticket goes into the bundle through TicketUtils, and the flag is stored under the key
     * "quickDetail".
     */
    public static StastnychWagerTicketFragment newInstance(boolean quickDetail, Stastnych10Ticket ticket) {
        StastnychWagerTicketFragment fragment = new StastnychWagerTicketFragment();
        Bundle bundle = TicketUtils.putTicketToBundle(ticket);
        bundle.putBoolean("quickDetail", quickDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDrawDaysBitmap() {
        return 0;
    }

    @Override
    protected void sendCheckTodayDrawNumbers() {
        // The last argument is true only when the ticket's draw value equals 2.
        GarrimexRequest.sendStastnychTodayDrawnNumbers(getActivity(), getGame().name(), getTicket().getTicketDrawInfo().getDate(), this, getTicket().getDraw() == 2);
    }

    @Override
    public Class<Stastnych10Ticket> getTicketClass() {
        return Stastnych10Ticket.class;
    }

    @Override
    public void showNumbers(Stastnych10Ticket ticket) {
        getNumberContainer().removeAllViews();
        // A null column stops the whole rendering, so later columns are not shown; an empty column
        // is skipped and its inflated view is never added.
        for (int i = 0; i < ticket.getColumnsCount(); i++) {
            List<Integer> column = ticket.getColumnAtPosition(i);
            if (column == null) {
                return;
            }
            View container = getActivity().getLayoutInflater().inflate(R.layout.item_ball_column, null);
            TextView label = ButterKnife.findById(container, R.id.ticket_ball_label);
            LinearLayout ballContainer1 = ButterKnife.findById(container, R.id.ticket_ball_column);
            LinearLayout ballContainer2 = ButterKnife.findById(container, R.id.ticket_ball_column_2);
            LinearLayout ballContainer3 = ButterKnife.findById(container, R.id.ticket_ball_column_3);
            ballContainer1.removeAllViews();
            ballContainer2.removeAllViews();
            ballContainer3.removeAllViews();
            if (column.size() == 0) {
                continue;
            }
            // Labels are 1-based, so the first column reads "1. sloupec".
            label.setText((i + 1) + ". sloupec");
            // Balls 0–6 go to the first row, 7–12 to the second and the rest to the third, e.g. 10
            // numbers give 7 in the first row and 3 in the second. Rows two and three are made
            // visible only when they receive a ball.
            for (int j = 0; j < column.size(); j++) {
                if (j < 7) {
                    ballContainer1.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
                } else if (j < 13) {
                    ballContainer2.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
                    ballContainer2.setVisibility(View.VISIBLE);
                } else {
                    ballContainer3.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
                    ballContainer3.setVisibility(View.VISIBLE);
                }
            }
            getNumberContainer().addView(container);
        }
    }

    @Override
    public void showExtra(Stastnych10Ticket ticket) {
        // Only the first tip is shown; with no tips the Sance label and container are left as they
        // were.
        List<Stastnych10Tip> tipList = ticket.getExtras().getSancemilion().getTip();
        if (tipList.size() > 0) {
            Stastnych10Tip tip = tipList.get(0);
            getSanceLabel().setText(R.string.tickets_sance_milion_numbers);
            getSanceContainer().setVisibility(View.VISIBLE);
            showSance(FormatUtils.showNumberArrayDelimitedByChar(tip.getNumbers(), "", false));
        }
    }

    @Override
    public int getInDrawNumber() {
        return 0;
    }

    @Override
    public void onCheckButtonClick() {
        // Opens the check screen with the current ticket and passes true as the last argument of
        // replaceFragment.
        replaceFragment(StastnychCheckResultFragment.newInstance(putTicketToBundle(getTicket())), StastnychCheckResultFragment.TAG, true);
    }

    @Override
    public boolean isInDraw() {
        return TicketUtils.isInDraw(getTicket().getSubscription(), getTicket().getSubscriptionType(),
                getTicket().getDraw(), getTicket().getDrawDate(), 12);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.STASTNYCH10;
    }
}
