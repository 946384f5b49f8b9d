/*
 * Shows a Kasicka wager ticket on top of the shared ticket fragment. showNumbers draws each bet
 * column as rows of balls with a bet-type label, and the overrides supply the game, the ticket
 * class, the draw-timing checks and the request for that day's drawn numbers. The check button
 * swaps in a check-result fragment built from the same ticket.
 */
package cz.garrimex.loterie.fragment.kasicka;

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
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.Date;
import java.util.List;

public class KasickaWagerTicketFragment extends WagerTicketFragment<KasickaTicket> {
    public final static String TAG = KasickaWagerTicketFragment.class.getSimpleName();

    public static KasickaWagerTicketFragment newInstance(boolean quickDetail, KasickaTicket ticket) {
        KasickaWagerTicketFragment fragment = new KasickaWagerTicketFragment();
        // The ticket bundle is extended with the quickDetail flag, so both survive fragment
        // recreation through the arguments.
        Bundle b = TicketUtils.putTicketToBundle(ticket);
        b.putBoolean("quickDetail", quickDetail);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void sendCheckTodayDrawNumbers() {
        // The last argument is true only when the ticket's draw value is 2.
        GarrimexRequest.sendKasickaTodayDrawnNumbers(getActivity(), getGame().name(), getTicket().getTicketDrawInfo().getDate(), this, getTicket().getDraw() == 2);
    }

    @Override
    public void showNumbers(KasickaTicket ticket) {
        // Old columns are cleared so a repeat call does not duplicate them.
        getNumberContainer().removeAllViews();
        for (int i = 0; i < ticket.getColumnsCount(); i++) {
            View container = getActivity().getLayoutInflater().inflate(R.layout.item_ball_column, null);
            TextView label = ButterKnife.findById(container, R.id.ticket_ball_label);
            LinearLayout ballContainer1 = ButterKnife.findById(container, R.id.ticket_ball_column);
            LinearLayout ballContainer2 = ButterKnife.findById(container, R.id.ticket_ball_column_2);
            LinearLayout ballContainer3 = ButterKnife.findById(container, R.id.ticket_ball_column_3);
            ballContainer1.removeAllViews();
            ballContainer2.removeAllViews();
            ballContainer3.removeAllViews();
            List<Integer> column = ticket.getColumnAtPosition(i);
            // A null column is skipped entirely and adds no row.
            if (column != null) {
                label.setText(getKasickaLabel(ticket.getColumnType(i)));
                for (int j = 0; j < column.size(); j++) {
                    // Balls fill up to three rows: positions 0-6 go to the first row, 7-12 to the
                    // second and the rest to the third. With 10 numbers the rows get 7, 3 and 0,
                    // and the second and third rows are made visible only once they receive a
                    // ball.
                    if (j < 7) {
                        ballContainer1.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
                    } else if(j < 13) {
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
    }

    private String getKasickaLabel(int columnType) {
        String string;
        // Types 3, 4 and 5 get their own label; any other value falls back to the combination
        // label.
        switch (columnType) {
            case 3:
                string = getString(R.string.kasicka_bet_on_3);
                break;
            case 4:
                string = getString(R.string.kasicka_bet_on_4);
                break;
            case 5:
                string = getString(R.string.kasicka_bet_on_5);
                break;
            default:
                string = getString(R.string.kasicka_bet_on_combi);
                break;
        }
        return string;
    }

    @Override
    public void showExtra(KasickaTicket ticket) {
        // The extra section is hidden for every Kasicka ticket.
        getSanceContainer().setVisibility(View.GONE);
    }

    @Override
    public boolean isAfterLastDraw() {
        boolean afterDraw;
        // Any exception while computing or formatting the last draw date counts as already past
        // the last draw.
        try {
            Date d = TicketUtils.getLastDate(getTicket().getSubscription(), getTicket().getSubscriptionType(), getTicket().getDraw(), getTicket().getDrawDate());
            String dString = DateUtils.formatDate(d.getTime(), "yyyy-MM-dd");
            afterDraw = TicketUtils.isAfterDraw(dString);
        } catch (Exception e) {
            e.printStackTrace();
            afterDraw = true;
        }

        return afterDraw;
    }

    @Override
    public boolean isInDraw() {
        return TicketUtils.isInDraw(getTicket().getSubscription(), getTicket().getSubscriptionType(), getTicket().getDraw(), getTicket().getDrawDate(), 14);
    }

    @Override
    public int getDrawDaysBitmap() {
        return 0;
    }

    @Override
    public Class<KasickaTicket> getTicketClass() {
        return KasickaTicket.class;
    }

    @Override
    public int getInDrawNumber() {
        return 0;
    }

    @Override
    public void onCheckButtonClick() {
        // The check fragment gets its own bundle built from the current ticket.
        replaceFragment(KasickaCheckResultFragment.newInstance(putTicketToBundle(getTicket())), KasickaCheckResultFragment.TAG, true);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }
}
