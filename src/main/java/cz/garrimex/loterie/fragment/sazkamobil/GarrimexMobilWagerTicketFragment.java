/*
 * Shows a saved Sazkamobil wager ticket and starts its check. The base WagerTicketFragment calls
 * showNumbers, which draws one labelled ball row for each non-null column. The draws-count and
 * extra-section overrides adapt the shared layout to this game. The draw-state queries delegate to
 * TicketUtils with the ticket's draw info. onCheckButtonClick trims and converts the ticket, then
 * opens GarrimexMobilCheckResultFragment with it.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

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
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class GarrimexMobilWagerTicketFragment extends WagerTicketFragment<SazkamobilTicket> {


    /**
     * The ticket travels in the arguments bundle together with the quickDetail flag, so both
     * survive fragment recreation.
     */
    public static GarrimexMobilWagerTicketFragment newInstance(boolean quickDetail, SazkamobilTicket ticket) {
        GarrimexMobilWagerTicketFragment fragment = new GarrimexMobilWagerTicketFragment();
        Bundle b = TicketUtils.putTicketToBundle(ticket);
        b.putBoolean("quickDetail", quickDetail);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }

    @Override
    public void showNumbers(SazkamobilTicket ticket) {
        getNumberContainer().removeAllViews();

        // Labels come from the loop index, so a null column leaves a gap in the numbering. For
        // example, if column 1 is null the rows read "1. sloupec" and "3. sloupec".
        for (int i = 0; i < ticket.getColumnsCount(); i++) {
            List<Integer> currentColumn = ticket.getColumnAtPosition(i);
            View columnBallView = getActivity().getLayoutInflater().inflate(R.layout.item_ball_column, null);
            TextView ballLabel = ButterKnife.findById(columnBallView, R.id.ticket_ball_label);
            LinearLayout ballContainer = ButterKnife.findById(columnBallView, R.id.ticket_ball_column);
            ballContainer.removeAllViews();

            if (currentColumn != null) {
                ballLabel.setText((i + 1) + ". sloupec");
                for (int j = 0; j < currentColumn.size(); j++) {
                    // Only the first seven entries of a column get ball views; later entries are
                    // skipped.
                    if (j < 7) {
                        // The value passed to getBallView is (n - 1) / 5 with integer division. So
                        // 1 to 5 give 0, 6 to 10 give 1, and 11 gives 2.
                        int ballNumberRes = (currentColumn.get(j) - 1) / 5;
                        ballContainer.addView(Utils.getBallView(ballNumberRes, R.color.ball_text_regular, getActivity()));
                    }
                }

                getNumberContainer().addView(columnBallView);
            }
        }

    }


    @Override
    public void setDrawsCount() {
        // The draws count is fixed at 1 for this game, regardless of the ticket.
        mDrawsCount.setText(String.valueOf(1));
    }

    @Override
    public void showExtra(SazkamobilTicket ticket) {
        // The extra-game section is hidden whatever the ticket holds.
        getSanceContainer().setVisibility(View.GONE);
    }

    @Override
    public boolean isAfterLastDraw() {
        return TicketUtils.isAfterLastLottery(getTicketDrawInfo().getSubscription(), getTicketDrawInfo().getDate());
    }

    @Override
    public boolean isInDraw() {
        return TicketUtils.isInDraw(getTicketDrawInfo().getDate(), getTicketDrawInfo().getSubscription());
    }

    @Override
    public int getDrawDaysBitmap() {
        // Returns 0, so no draw-day bits are set for this game.
        return 0;
    }

    @Override
    public Class<SazkamobilTicket> getTicketClass() {
        return SazkamobilTicket.class;
    }


    @Override
    public int getInDrawNumber() {
        return 0;
    }

    @Override
    public void onCheckButtonClick() {
        // Empty columns are removed and the ticket is converted before it is bundled, so the
        // result screen receives the converted ticket. GarrimexMobilCheckResultFragment converts it
        // back before saving.
        getTicket().removeEmptyColumns();
        TicketUtils.convertSazkamobilTicketToSendRequest(getTicket());
        replaceFragment(GarrimexMobilCheckResultFragment.newInstance(
                TicketUtils.putTicketToBundle(getTicket())), GarrimexMobilCheckResultFragment.TAG, true);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SAZKAMOBIL;
    }


}
