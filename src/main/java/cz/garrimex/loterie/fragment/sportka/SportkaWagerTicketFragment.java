/*
 * Shows a stored Sportka wager ticket: the generic WagerTicketFragment parent holds the ticket and
 * calls showNumbers and showExtra to fill the layout. showNumbers turns each column into a row of
 * ball views under mContainerColumn, and showExtra reveals the Šance numbers. The check button
 * sends a cleaned copy of the ticket to SportkaCheckResultFragment. The view fields are filled by
 * the generated view injector and must be bound before any show method runs.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.WagerTicketFragment;
import cz.garrimex.loterie.model.sportka.ticket.Sance;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTip;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class SportkaWagerTicketFragment extends WagerTicketFragment<SportkaTicket> {

    public static final String TAG = SportkaWagerTicketFragment.class.getSimpleName();

    @InjectView(R.id.ticket_draws_count) TextView mDrawsCount;
    @InjectView(R.id.ticket_draw_date) TextView mDrawDate;
    @InjectView(R.id.ticket_container_column) LinearLayout mContainerColumn;
    @InjectView(R.id.tickets_sance_numbers) TextView mSanceNumbers;
    @InjectView(R.id.tickets_sance_container) LinearLayout mSanceContainer;
    @InjectView(R.id.tickets_check_button) Button mCheckButton;
    @InjectView(R.id.tickets_save_delete_button) Button mSaveDeleteButton;

    /**
     * The ticket is serialized into the argument bundle by TicketUtils, and the quickDetail flag
     * is added to that same bundle under "quickDetail".
     */
    public static SportkaWagerTicketFragment newInstance(boolean quickDetail, SportkaTicket sportkaTicket) {
        SportkaWagerTicketFragment fragment = new SportkaWagerTicketFragment();
        Bundle b = TicketUtils.putTicketToBundle(sportkaTicket);
        b.putBoolean("quickDetail", quickDetail);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getInDrawNumber() {
        // Always 0 for this game.
        return 0;
    }

    @Override
    public void onCheckButtonClick() {
        // Empty columns are removed from the fragment's own ticket before it is bundled, so the
        // check screen only receives filled columns; the shown ticket is changed as well.
        getTicket().removeEmptyColumns();
        replaceFragment(SportkaCheckResultFragment.newInstance(putTicketToBundle(getTicket())),
                SportkaCheckResultFragment.TAG,
                true);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }


    @Override
    public void showNumbers(SportkaTicket ticket) {
        // Clears columns from any earlier call so that redrawing does not duplicate rows.
        mContainerColumn.removeAllViews();
        for (int j = 0; j < ticket.getColumnsCount(); j++) {
            List<Integer> column = ticket.getColumnAtPosition(j);
            // A null column ends the whole loop, so no later column is drawn either.
            if (column == null) {
                break;
            }
            View container = getActivity().getLayoutInflater().inflate(R.layout.item_ball_column, null);
            final TextView label = (TextView) ButterKnife.findById(container, R.id.ticket_ball_label);
            final LinearLayout ballContainer = (LinearLayout) ButterKnife.findById(container, R.id.ticket_ball_column);
            final LinearLayout ballContainer2 = (LinearLayout) ButterKnife.findById(container, R.id.ticket_ball_column_2);
            final LinearLayout ballContainer3 = (LinearLayout) ButterKnife.findById(container, R.id.ticket_ball_column_3);
            ballContainer.removeAllViews();
            ballContainer2.removeAllViews();
            ballContainer3.removeAllViews();
            // The label is 1-based: for j = 0 it reads "1. sloupec".
            label.setText(j + 1 + ". sloupec");
            if (!ticket.isIsSystem()) {
                for (int i = 0; i < column.size(); i++) {
                    ballContainer.addView(Utils.getBallView(column.get(i), R.color.ball_text_regular, getActivity()));
                }
                // The balls were added to the inflated container, but an empty column is never
                // attached, so it shows neither a label nor a row.
                if (column.size() == 0) {
                    continue;
                }
                mContainerColumn.addView(container);
            } else {
                // system ticket has a single column, split into rows of 7, 6 and the rest
                for (int i = 0; i < column.size(); i++) {
                    // Example: a system column of 15 numbers puts indexes 0–6 in row one, 7–12 in
                    // row two and 13–14 in row three; rows two and three become visible only once
                    // they receive a ball.
                    if (i < 7) {
                        ballContainer.addView(Utils.getBallView(column.get(i), R.color.ball_text_regular, getActivity()));
                    } else if (i < 13) {
                        ballContainer2.addView(Utils.getBallView(column.get(i), R.color.ball_text_regular, getActivity()));
                        ballContainer2.setVisibility(View.VISIBLE);
                    } else {
                        ballContainer3.addView(Utils.getBallView(column.get(i), R.color.ball_text_regular, getActivity()));
                        ballContainer3.setVisibility(View.VISIBLE);
                    }
                }
                mContainerColumn.addView(container);
                // Only the first column of a system ticket is drawn, and unlike the regular branch
                // it is attached even when empty.
                break;
            }
        }
    }

    @Override
    public void showExtra(SportkaTicket ticket) {
        // Only the first Šance tip is shown; with no tips the container's visibility is left
        // unchanged.
        Sance sance = ticket.getExtras().getSance();
        List<SportkaTip> listTip = sance.getTip();
        if (listTip.size() > 0) {
            List<Integer> numbers = listTip.get(0).getNumbers();
            getSanceContainer().setVisibility(View.VISIBLE);
            showSance(FormatUtils.showNumberArrayAsString(numbers));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports TAG as the current screen on every resume, not only the first one.
        pushScreenToDataLayer(TAG);
    }

    @Override
    public int getDrawDaysBitmap() {
        // Delegates to the parent's encoded draw days value.
        return getDrawDaysEncoded();
    }

    @Override
    public Class<SportkaTicket> getTicketClass() {
        return SportkaTicket.class;
    }

}
