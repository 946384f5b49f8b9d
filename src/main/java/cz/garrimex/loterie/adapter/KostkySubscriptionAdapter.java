/*
 * Displays check results as an expandable list with one group per Kostky_ entry in the data's
 * ticket check results. A group header shows the entry's id and its total win, coloured by whether
 * anything was won. Its child shows a table with one row per Result. The base class is given
 * layout ids and view-holder factories, and fillGroup and fillChild fill those holders by group
 * position from the same list.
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
import cz.garrimex.loterie.model.kostky.check.Data;
import cz.garrimex.loterie.model.kostky.check.Kostky_;
import cz.garrimex.loterie.model.kostky.check.Result;
import cz.garrimex.loterie.model.kostky.check.Tip;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class KostkySubscriptionAdapter
        extends
        BaseExpandableListAdapter<Data, KostkySubscriptionAdapter.GroupViewHolder, KostkySubscriptionAdapter.ChildViewHolder> {

	@SuppressWarnings("unused")
	public static final String TAG = KostkySubscriptionAdapter.class
	        .getSimpleName();

	public KostkySubscriptionAdapter(Context context) {
		super(context);
	}

	@Override
	public int getGroupCount() {
		// With no data set, the list shows no groups.
		return getData() != null ? getData().getTicketCheckResults().getKostky()
		        .size() : 0;
	}

	@Override
	protected int getGroupLayoutId() {
		return R.layout.item_common_check_header;
	}

	@Override
	protected int getChildLayoutId() {
		return R.layout.item_kostky_check_body;
	}

	@Override
	protected void fillGroup(GroupViewHolder viewHolder, int groupPosition) {
		Kostky_ kostky = getData().getTicketCheckResults().getKostky().get(
		        groupPosition);
		if (kostky != null) {
			long win = getKostkyWin(kostky);
			viewHolder.mDrawDate.setText(String.valueOf(kostky
			        .getId()));
			viewHolder.mDrawWin.setText(getContext().getString(
			        R.string.czech_crowns,
			        FormatUtils.formatThousandsInNumber(win)));

			// A positive win uses the game's colour and anything else is black. Both branches set
			// a colour, so the text never keeps a colour from an earlier fill.
			if (win > 0) {
				viewHolder.mDrawWin.setTextColor(getContext().getResources()
				        .getColor(
				                Utils.getGameColorRes(GarrimexApp.Game.KOSTKY)));
			} else {
				viewHolder.mDrawWin.setTextColor(getContext().getResources()
				        .getColor(R.color.black));
			}
		}
	}

	/**
	 * Total win is the prize amount times the stake, summed over all results. An amount of 2 with
	 * a stake of 20 adds 40.
	 */
	private long getKostkyWin(Kostky_ kostky) {
		long prize = 0;
		for (Result result : kostky.getResults()) {
			// Each term multiplies the prize amount by the stake, so an amount of 2 with a stake
			// of 20 adds 40.
			prize += result.getTip().getPrize().getAmount() * result
			        .getTip().getStake();
		}
		return prize;
	}

	@Override
	protected void fillChild(ChildViewHolder viewHolder, int groupPosition) {
		Kostky_ kostky = getData().getTicketCheckResults().getKostky().get(
		        groupPosition);
		if (kostky != null) {
			// Only mTable is filled here; the child's other fields are not written.
			showTable(viewHolder.mTable, kostky.getResults());
		}
	}

	@Override
	protected GroupViewHolder getGroupViewHolder(View view) {
		return new GroupViewHolder(view);
	}

	@Override
	protected ChildViewHolder getChildViewHolder(View view) {
		return new ChildViewHolder(view);
	}

	/**
	 * Rebuilds the table from scratch: one inflated item_kostky_check_body row per Result, filled
	 * from that result's Tip. Each row's win uses the same amount-times-stake product as
	 * getKostkyWin, so the rows add up to the header total.
	 */
	private void showTable(LinearLayout container, List<Result> resultList) {
		container.removeAllViews();
		for (Result result : resultList) {
			View v = getInflater().inflate(R.layout.item_kostky_check_body,
			        null);
			TextView gameFieldLabel = (TextView) ButterKnife.findById(v,
			        R.id.check_result_game_field_label);
			TextView guessedSum = (TextView) ButterKnife.findById(v,
			        R.id.check_result_guessed_sum);
			TextView guessedFigures = (TextView) ButterKnife.findById(v,
			        R.id.check_result_guessed_figures);
			TextView deposit = (TextView) ButterKnife.findById(v,
			        R.id.check_result_deposit);
			TextView win = (TextView) ButterKnife.findById(v,
			        R.id.check_result_win);

			final Tip tip = result.getTip();
			// The column number is appended to the label text from the layout, for example the
			// label followed by " 2".
			gameFieldLabel.setText(gameFieldLabel.getText() + " " +
			        String.valueOf(tip.getColumn()));
			// A matching sum of 0 or less is shown as "---".
			if (tip.getMatchingSum() > 0) {
				guessedSum.setText(String.valueOf(tip.getMatchingSum()));
			} else {
				guessedSum.setText("---");
			}
			guessedFigures.setText(showFigures(tip.getMatchingFigures()));
			deposit.setText(FormatUtils.getCurrencyValue(getContext(),
			        tip.getStake()));
			win.setText(FormatUtils.getCurrencyValue(getContext(),
			        (tip.getPrize().getAmount() * tip.getStake())));

			container.addView(v);
		}
	}

	/**
	 * Joins figure names with ", " and returns "---" when the list is empty. Values are 1-based
	 * indexes into kostky_figures_array, so [2] gives entry 1.
	 */
	public String showFigures(final List<Integer> figures) {
		String formattedNumbers = "---";
		String[] figureArray = getContext().getResources().getStringArray(R.array.kostky_figures_array);

		for (int i = 0; i < figures.size(); i++) {

			if (i == 0) {
				formattedNumbers = figureArray[figures.get(i) - 1];
			} else {
				formattedNumbers = formattedNumbers.concat(figureArray[figures.get(i) - 1]);
			}

			if (i + 1 < figures.size()) {
				formattedNumbers = formattedNumbers.concat(", ");
			}
		}

		return formattedNumbers;
	}

	public static class GroupViewHolder extends BaseViewHolder {
		@InjectView(R.id.check_result_draw_date)
		TextView mDrawDate;
		@InjectView(R.id.check_result_draw_win)
		TextView mDrawWin;

		public GroupViewHolder(View v) {
			super(v);
		}
	}

	/**
	 * Binds the fields of one table row plus mTable, the container that showTable fills.
	 */
	public static class ChildViewHolder extends BaseViewHolder {

		@InjectView(R.id.check_result_game_field_label)
		TextView mGameFieldLabel;
		@InjectView(R.id.check_result_guessed_sum)
		TextView mGuessedSum;
		@InjectView(R.id.check_result_guessed_figures)
		TextView mGuessedFigures;
		@InjectView(R.id.check_result_deposit)
		TextView mDeposit;
		@InjectView(R.id.check_result_win)
		TextView mWin;
		@InjectView(R.id.check_result_table)
		LinearLayout mTable;

		public ChildViewHolder(View v) {
			super(v);
		}
	}
}
