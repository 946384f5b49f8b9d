/*
 * Shows a stored EuroJackpot ticket through the WagerTicketFragment hooks. showNumbers draws one
 * row of balls per column, and showExtra draws the Extra 6 number into the parent's sance
 * container. The ticket and a quick-detail flag arrive in the fragment arguments. The check button
 * opens EurojackpotCheckResultFragment with the same ticket.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.WagerTicketFragment;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTip;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class EuroJackpotWagerTicketFragment extends WagerTicketFragment<EurojackpotTicket>{

	public static final String TAG = EuroJackpotWagerTicketFragment.class.getSimpleName();

	/**
	 * Returned as-is by getDrawDaysBitmap.
	 */
	final int DRAW_DAYS_BITMAP = 32;

	public static EuroJackpotWagerTicketFragment newInstance(boolean quickDetail, EurojackpotTicket ticket) {
		EuroJackpotWagerTicketFragment fragment = new EuroJackpotWagerTicketFragment();

		Bundle b = TicketUtils.putTicketToBundle(ticket);
		b.putBoolean("quickDetail", quickDetail);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public int getDrawDaysBitmap() {
		return DRAW_DAYS_BITMAP;
	}
	
	@Override
	public Class<EurojackpotTicket> getTicketClass() {
		return EurojackpotTicket.class;
	}
	
	@Override
	public void showNumbers(EurojackpotTicket ticket) {
		// Old rows are removed first so that repeated calls do not stack columns.
		getNumberContainer().removeAllViews();

		for(int i = 0; i < ticket.getColumnsCount(); i++) {

			final View container = getActivity().getLayoutInflater().inflate(R.layout.item_euromiliony_column, null);

			TextView ballLabel = ButterKnife.findById(container, R.id.ticket_ball_label);
			LinearLayout ballsFirstUrn = ButterKnife.findById(container, R.id.ticket_ball_first_urn);
			LinearLayout ballsFirstUrn2 = ButterKnife.findById(container, R.id.ticket_ball_first_urn_2);
			LinearLayout ballsSecondUrn = ButterKnife.findById(container, R.id.ticket_ball_second_urn);

			ballsFirstUrn.removeAllViews();
			ballsFirstUrn2.removeAllViews();
			ballsSecondUrn.removeAllViews();

			List<Integer> column = ticket.getColumnAtPosition(i);
			List<Integer> secondColumn = ticket.getSecondColumnAtPosition(i);

			// A null column ends the whole loop, so no later column is drawn either.
			if(column == null) break;

			// The label is the one-based column index followed by a fixed suffix.
			ballLabel.setText((i + 1) + ". sloupec");

			if(ticket.isIsSystem()) {
				// display systems
				for (int j = 0; j < column.size(); j++) {
					// System columns split the main numbers over two rows: indexes 0 to 6 go in
					// the first and 7 to 12 in the second, which becomes visible only once it gets
					// a ball; indexes from 13 on are not added.
					if (j < 7) {
						ballsFirstUrn.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
					} else
					if (j < 13) {
						ballsFirstUrn2.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
						ballsFirstUrn2.setVisibility(View.VISIBLE);
					}
				}
				for (int j = 0; j < secondColumn.size(); j++) {
					ballsSecondUrn.addView(Utils.getBallView(secondColumn.get(j), R.color.ball_text_regular, getActivity()));
					ballsSecondUrn.setVisibility(View.VISIBLE);
				}
				// System columns are added even when empty, whereas regular columns with no main
				// numbers are skipped.
				getNumberContainer().addView(container);
			} else {
				for(int j = 0; j < column.size(); j++) {
					ballsFirstUrn.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
				}
				for(int j = 0; j < secondColumn.size(); j++) {
					ballsSecondUrn.addView(Utils.getBallView(secondColumn.get(j), R.color.ball_text_regular, getActivity()));
					ballsSecondUrn.setVisibility(View.VISIBLE);
				}
				if(column.size() != 0)
					getNumberContainer().addView(container);
			}
		}
	}

	@Override
	public void showExtra(EurojackpotTicket ticket) {
		// Only the first Extra 6 tip is shown, its numbers joined with an empty delimiter; with no
		// tip the sance container is left untouched.
		List<EurojackpotTip> tipList = ticket.getExtras().getExtra6().getTip();
		if(tipList.size() > 0) {
			getSanceContainer().setVisibility(View.VISIBLE);
			getSanceLabel().setText(R.string.euro_jackpot_extra_number);
			EurojackpotTip tip = tipList.get(0);
			showSance(FormatUtils.showNumberArrayDelimitedByChar(tip.getNumbers(),"", false));
		}
	}

	@Override
	public int getInDrawNumber() {
		return 0;
	}

	@Override
	public void onCheckButtonClick() {
		// The ticket is repacked into a bundle so the result screen receives it through its
		// arguments.
		replaceFragment(EurojackpotCheckResultFragment.newInstance(putTicketToBundle(getTicket())), EurojackpotCheckResultFragment.TAG, true);
	}

	@Override
	public GarrimexApp.Game getGame() {
		return GarrimexApp.Game.EUROJACKPOT;
	}
}
