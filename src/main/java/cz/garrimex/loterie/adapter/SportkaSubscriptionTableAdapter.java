/*
 * Shows Sportka ticket-check results as an expandable list, one group per entry of the Sportka
 * list in getData().getTicketCheckResults(). fillGroup writes the draw date and the summed win of
 * a group, and fillChild rebuilds its detail: one table row per tip column through showGameFields
 * and, when the Sance entry at the same index has numbers, the Sance table through showSanceTable.
 * Totals come from getPrize, which multiplies each prize amount by its count, and getPrizeForDraw
 * adds both draws of every column plus the Sance prizes. Rows are inflated anew on each fill after
 * the containers are cleared.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.base.BaseViewHolder;
import cz.garrimex.loterie.model.sportka.check.Data;
import cz.garrimex.loterie.model.sportka.check.Draw1;
import cz.garrimex.loterie.model.sportka.check.Draw2;
import cz.garrimex.loterie.model.sportka.check.MatchingNumbers;
import cz.garrimex.loterie.model.sportka.check.Prizes;
import cz.garrimex.loterie.model.sportka.check.Result;
import cz.garrimex.loterie.model.sportka.check.Result_;
import cz.garrimex.loterie.model.sportka.check.Sance;
import cz.garrimex.loterie.model.sportka.check.Sportka;
import cz.garrimex.loterie.model.sportka.check.Tip;
import cz.garrimex.loterie.model.sportka.check.Tip_;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class SportkaSubscriptionTableAdapter
		extends
		BaseExpandableListAdapter<Data, SportkaSubscriptionTableAdapter.GroupViewHolder, SportkaSubscriptionTableAdapter.ChildViewHolder> {

	public static final String TAG = SportkaSubscriptionTableAdapter.class
			.getSimpleName();

	public SportkaSubscriptionTableAdapter(Context c) {
		super(c);
	}

	/**
	 * Adds the draw 1 and draw 2 totals of every column, then each Sance result's prize amount;
	 * sance is null when the extras list has no entry at this group's index. Example: one column
	 * with draw 1 prize 113 ×2 and draw 2 prize 500 ×1, plus a Sance prize of 50, gives 226 + 500
	 * + 50 = 776.
	 */
	public long getPrizeForDraw(Sportka sportka, Sance sance) {
		long totalPrize = 0;
		List<Result> resultList = sportka.getResults();
		for (Result result : resultList) {
			totalPrize += getPrize(result.getTip().getPrizes(), 1);
			totalPrize += getPrize(result.getTip().getPrizes(), 2);
		}

		if (sance != null) {
			List<Result_> result_list = sance.getResults();

			for (Result_ result_ : result_list) {
				totalPrize += result_.getTip().getPrize().getAmount();
			}
		}
		return totalPrize;
	}

	/**
	 * For each draw the row shows the matched numbers and their count, the standings and total
	 * from getStandings and getPrize, and the winner count of the first prize entry; a draw
	 * without prizes shows the empty placeholder in all three prize cells.
	 */
	private void showGameFields(List<Result> resultList,
			LinearLayout container, TextView ticketNotRegistred) {
		// delete all children from container first
		container.removeAllViews();
		// Reset first because the notice is only ever switched on inside the loop, so a child
		// filled earlier for another group cannot keep it visible.
		ticketNotRegistred.setVisibility(View.GONE);

		// layout for one row
		View v;

		// parsed values from database
		Tip tip;
		Prizes prizes;
		MatchingNumbers matchingNumbers;

		// for each column in betting slip
		for (Result result : resultList) {
			tip = result.getTip();

			// layout for each row
			v = getInflater().inflate(R.layout.item_sportka_check_table, null);

			// title for each column of ticket
			TextView mGameFieldLabel = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_game_field_label);

			// correct numbers in draw 1
			TextView mDraw1CorrectNumber = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_1_correct_number);

			// correct numbers in draw 2
			TextView mDraw2CorrectNumber = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_2_correct_number);

			// how many matches in draw 1
			TextView mDraw1Count = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_1_count);

			TextView mDraw2Count = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_2_count);

			// order
			TextView mDraw1Standings = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_1_standings);
			TextView mDraw2Standings = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_2_standings);

			TextView mDraw1Win = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_1_win);
			TextView mDraw2Win = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_2_win);

			// count of winners
			TextView mDraw1WinnersNumber = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_1_winners_number);
			TextView mDraw2WinnersNumber = (TextView) ButterKnife.findById(v,
					R.id.sportka_result_2_winners_number);

			// Appends the column number to the label text already in the layout; the row is
			// inflated fresh each time, so the number is never appended twice.
			mGameFieldLabel.setText(mGameFieldLabel.getText() + " "
					+ tip.getColumn());

			matchingNumbers = tip.getMatchingNumbers();
			prizes = tip.getPrizes();

			mDraw1CorrectNumber.setText(FormatUtils
					.showNumberArrayDelimitedByChar(
							matchingNumbers.getDraw1(), ",", true));
			mDraw2CorrectNumber.setText(FormatUtils
					.showNumberArrayDelimitedByChar(
							matchingNumbers.getDraw2(), ",", true));
			mDraw1Count.setText(String.valueOf(matchingNumbers.getDraw1()
					.size()));
			mDraw2Count.setText(String.valueOf(matchingNumbers.getDraw2()
					.size()));

			// Reset per column and cleared only by the first prize entry of each draw; later
			// entries of the same draw do not affect it.
			boolean isRealWinner = true;

			if (prizes.getDraw1().size() > 0) {
				Draw1 draw1 = prizes.getDraw1().get(0);

				// add all orders of wins for this ticket
				mDraw1Standings.setText(getStandings(prizes, 1));
				// count of winners
				mDraw1WinnersNumber.setText(String.valueOf(draw1.getWinners()));
				// win amount, marked with an asterisk if not a real winner
				if (draw1.isIsRealWinner() == true) {
					mDraw1Win.setText(FormatUtils.getCurrencyValue(
							getContext(), getPrize(prizes, 1)));
				} else {
					mDraw1Win.setText(FormatUtils.getCurrencyValue(
							getContext(), getPrize(prizes, 1))
							+ getString(R.string.asterisk_sign));
				}

				isRealWinner = isRealWinner & draw1.isIsRealWinner();

			} else {
				mDraw1Standings.setText(getString(R.string.empty_textfield));
				mDraw1WinnersNumber
						.setText(getString(R.string.empty_textfield));
				mDraw1Win.setText(getString(R.string.empty_textfield));
			}

			if (prizes.getDraw2().size() > 0) {
				Draw2 draw2 = prizes.getDraw2().get(0);
				mDraw2Standings.setText(getStandings(prizes, 2));
				mDraw2WinnersNumber.setText(String.valueOf(draw2.getWinners()));
				if (draw2.isIsRealWinner() == true) {
					mDraw2Win.setText(FormatUtils.getCurrencyValue(
							getContext(), getPrize(prizes, 2)));
				} else {
					mDraw2Win.setText(FormatUtils.getCurrencyValue(
							getContext(), getPrize(prizes, 2))
							+ getString(R.string.asterisk_sign));
				}

				isRealWinner = isRealWinner & draw2.isIsRealWinner();
			} else {
				mDraw2Standings.setText(getString(R.string.empty_textfield));
				mDraw2WinnersNumber
						.setText(getString(R.string.empty_textfield));
				mDraw2Win.setText(getString(R.string.empty_textfield));
			}

			// One column whose first entry is not a real winner keeps the notice visible for the
			// whole table.
			if (isRealWinner == false) {
				ticketNotRegistred.setVisibility(View.VISIBLE);
			}

			container.addView(v);
		}
	}

	/**
	 * Renders at most one row, built from the first Sance result only: the matched-number count,
	 * the numbers separated by spaces, and the prize amount. The asterisk and the notice appear
	 * only when the prize is not a real winner and at least one number matched. With no results
	 * the title is hidden and the container stays empty.
	 */
	private void showSanceTable(Sance sance, TextView sanceTitle,
			LinearLayout sanceContainer, TextView ticketNotRegistred) {
		// delete all children from container first
		sanceContainer.removeAllViews();
		// layout for one row
		View v;

		// parsed values from database
		Tip_ tip;

		List<Result_> resultList = sance.getResults();

		// there is data about sance table
		if (resultList.size() > 0) {

			sanceTitle.setVisibility(View.VISIBLE);
			tip = resultList.get(0).getTip();

			// layout for each row
			v = getInflater().inflate(R.layout.item_sance_check_table, null);

			// how many numbers were guessed
			TextView count = (TextView) ButterKnife.findById(v,
					R.id.sance_result_count);

			// correct numbers
			TextView guessedNum = (TextView) ButterKnife.findById(v,
					R.id.sance_result_guessed_num);

			// win amount
			TextView win = (TextView) ButterKnife.findById(v,
					R.id.sance_result_win);

			List<Integer> matchingNumbers = tip.getMatchingNumbers();

			count.setText(String.valueOf(tip.getMatchingNumbers().size()));

			// fill with data grid with guessed numbers
			guessedNum.setText(FormatUtils.showNumberArrayDelimitedByChar(
					matchingNumbers, " ", false));

			// add the win, marked with an asterisk if not a real winner
			if (tip.getPrize().isIsRealWinner() == false
					&& !tip.getMatchingNumbers().isEmpty()) {
				// With zero matched numbers the plain amount is shown and the notice hidden, even
				// when the prize is flagged as not a real winner.
				win.setText(FormatUtils.getCurrencyValue(getContext(), tip
						.getPrize().getAmount()) + getString(R.string.asterisk_sign));

				ticketNotRegistred.setVisibility(View.VISIBLE);
			} else {
				win.setText(FormatUtils.getCurrencyValue(getContext(), tip
						.getPrize().getAmount()));
				ticketNotRegistred.setVisibility(View.GONE);
			}

			sanceContainer.addView(v);
		} else {
			// there is no data
			sanceTitle.setVisibility(View.GONE);
		}

	}

	@Override
	public int getGroupCount() {
		// Null data gives zero groups.
		return getData() != null ? getData().getTicketCheckResults()
				.getSportka().size() : 0;
	}

	@Override
	protected int getGroupLayoutId() {
		return R.layout.item_common_check_header;
	}

	@Override
	protected int getChildLayoutId() {
		return R.layout.item_sportka_check_child;
	}

	@Override
	protected void fillGroup(GroupViewHolder viewHolder,
			final int groupPosition) {
		long win;
		Sportka sportka = getData().getTicketCheckResults().getSportka()
				.get(groupPosition);
		Sance sance = null;
		List<Sance> sanceList = getData().getTicketCheckResults().getExtras()
				.getSance();

		// The Sance list may be shorter than the Sportka list; groups past its end count only
		// Sportka prizes.
		if (sanceList.size() > groupPosition) {
			sance = sanceList.get(groupPosition);
		}

		if (sportka != null) {
			win = getPrizeForDraw(sportka, sance);

			// Converts the yyyy-MM-dd HH:mm:ss timestamp to day. month. year without leading zeros
			// or time.
			viewHolder.mDrawDate.setText(DateUtils.formatDate(
					sportka.getDrawDate(), "yyyy-MM-dd HH:mm:ss",
					"d. M. yyyy"));

			viewHolder.mDrawWin.setText(getContext().getString(
					R.string.czech_crowns,
					FormatUtils.formatThousandsInNumber(win)));

			// Zero is set back to black explicitly, so a header that was colored for a win earlier
			// does not keep the game color.
			if (win > 0) {
				viewHolder.mDrawWin.setTextColor(getContext().getResources()
						.getColor(Utils.getGameColorRes(GarrimexApp.Game.SPORTKA)));
			} else {
				viewHolder.mDrawWin.setTextColor(getContext().getResources()
						.getColor(R.color.black));
			}

		}
	}

	@Override
	protected void fillChild(ChildViewHolder viewHolder,
			final int groupPosition) {
		Sportka sportka = getData().getTicketCheckResults().getSportka()
				.get(groupPosition);
		Sance sance = null;
		List<Sance> sanceList = getData().getTicketCheckResults().getExtras()
				.getSance();

		if (sanceList.size() > groupPosition) {
			sance = sanceList.get(groupPosition);
		}

		if (sportka != null) {
			showGameFields(sportka.getResults(),
					viewHolder.mGameFieldContainer,
					viewHolder.mTicketNotRegistred);

			// The Sance table appears only when this group's first Sance result has a non-empty
			// list of tip numbers; otherwise title, container and Sance notice are all hidden.
			if (sance != null && !sance.getResults().isEmpty()
					&& !sance.getResults().get(0).getTip().getNumbers()
							.isEmpty()) {
				viewHolder.mSanceTitle.setVisibility(View.VISIBLE);
				viewHolder.mSanceContainer.setVisibility(View.VISIBLE);

				showSanceTable(sance, viewHolder.mSanceTitle,
						viewHolder.mSanceContainer,
						viewHolder.mTicketNotRegistredSance);
			} else {
				// get rid of sance table
				viewHolder.mSanceTitle.setVisibility(View.GONE);
				viewHolder.mSanceContainer.setVisibility(View.GONE);
				viewHolder.mTicketNotRegistredSance.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Joins each prize entry of the chosen draw as count x order followed by ", ", then cuts the
	 * trailing separator; entries (1, 3) and (2, 5) give "1x3, 2x5". Any draw other than 1 reads
	 * draw 2, and no entries give an empty string.
	 */
	private String getStandings(Prizes prizes, int draw) {
		String order = "";

		if (draw == 1) {
			for (Draw1 draw1 : prizes.getDraw1()) {
				order = order.concat(draw1.getCount() + "x" + draw1.getOrder()
						+ ", ");
			}
		} else {
			for (Draw2 draw2 : prizes.getDraw2()) {
				order = order.concat(draw2.getCount() + "x" + draw2.getOrder()
						+ ", ");
			}
		}

		// get rid of last comma
		if (order.length() > 2) {
			order = order.substring(0, order.length() - 2);
		}

		return order;
	}

	/**
	 * Sums amount times count per entry, with each product cast to long before adding; amounts 113
	 * ×2 and 500 ×1 give 726. Any draw value other than 1 reads draw 2, and no entries give 0.
	 */
	private long getPrize(Prizes prizes, int draw) {
		long prize = 0;

		if (draw == 1) {
			for (Draw1 draw1 : prizes.getDraw1()) {
				prize += (long) (draw1.getAmount() * draw1.getCount());
			}
		} else {
			for (Draw2 draw2 : prizes.getDraw2()) {
				prize += (long) (draw2.getAmount() * draw2.getCount());
			}
		}

		return prize;
	}

	@Override
	protected GroupViewHolder getGroupViewHolder(View view) {
		return new GroupViewHolder(view);
	}

	@Override
	protected ChildViewHolder getChildViewHolder(View view) {
		return new ChildViewHolder(view);
	}

	public class GroupViewHolder extends BaseViewHolder {

		@InjectView(R.id.check_result_draw_date)
		TextView mDrawDate;

		@InjectView(R.id.check_result_draw_win)
		TextView mDrawWin;

		public GroupViewHolder(View v) {
			super(v);
		}
	}

	public class ChildViewHolder extends BaseViewHolder {

		@InjectView(R.id.check_result_game_field_container)
		LinearLayout mGameFieldContainer;

		@InjectView(R.id.check_ticket_not_registred)
		TextView mTicketNotRegistred;

		@InjectView(R.id.check_result_sance_title)
		TextView mSanceTitle;

		@InjectView(R.id.check_result_sance_container)
		LinearLayout mSanceContainer;

		@InjectView(R.id.check_ticket_not_registred_sance)
		TextView mTicketNotRegistredSance;

		public ChildViewHolder(View v) {
			super(v);
		}
	}

}
