/*
 * Shows Keno ticket check results in an expandable list with one group per checked draw. The group
 * header shows the draw id and the summed prize of that draw's results. The sum is colored with
 * the Keno game color when positive and black otherwise. The body shows a two-sided table of the
 * draw's results, split by tip column. The layout ids, holder factories and fill methods are
 * overrides handed to BaseExpandableListAdapter, and all of them read the same draw list from
 * getData().
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.base.BaseViewHolder;
import cz.garrimex.loterie.model.keno.check.Data;
import cz.garrimex.loterie.model.keno.check.Keno_;
import cz.garrimex.loterie.model.keno.check.Result;
import cz.garrimex.loterie.model.keno.check.Tip;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

/**
 * Adapter for Keno ticket check results
 */
public class KenoSubscriptionAdapter
		extends
			BaseExpandableListAdapter<Data, KenoSubscriptionAdapter.GroupViewHolder, KenoSubscriptionAdapter.ChildViewHolder> {

	public static final String TAG = KenoSubscriptionAdapter.class.getSimpleName();

	/**
	 * Constructor
	 * 
	 * @param c
	 *            Context
	 */
	public KenoSubscriptionAdapter(Context c) {
		super(c);
	}

	@Override
	public int getGroupCount() {
		// Returns zero until data is set. Once data is set, there is one group per entry in the
		// Keno check list, so getTicketCheckResults and getKeno must then return non-null values.
		return getData() != null
				? getData().getTicketCheckResults().getKeno().size()
				: 0;
	}

	@Override
	protected int getGroupLayoutId() {
		return R.layout.item_common_check_header;
	}

	@Override
	protected int getChildLayoutId() {
		return R.layout.item_keno_check_body;
	}

	@Override
	protected void fillGroup(GroupViewHolder viewHolder, int groupPosition) {
		// The draw is looked up again by position in the shared data. A null entry leaves the
		// header views as they were.
		Keno_ keno = getData().getTicketCheckResults().getKeno().get(groupPosition);
		if (null != keno) {
			long win = getKenoWin(keno);
			viewHolder.mDrawDate.setText(String.valueOf(keno.getId()));
			// The sum is grouped into thousands and placed in the czech_crowns string as a format
			// argument.
			viewHolder.mDrawWin.setText(getContext().getString(R.string.czech_crowns, FormatUtils.formatThousandsInNumber(win)));
			// Both branches set a color, so a recycled header never keeps the win color from an
			// earlier draw.
			if (win > 0) {
				viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(Utils.getGameColorRes(GarrimexApp.Game.KENO)));
			} else {
				viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(R.color.black));
			}
		}
	}

	/**
	 * Adds the prize amounts of every tip in the draw's results into a long. For example, prizes
	 * of 100 and 2500 give 2600, and an empty result list gives 0.
	 */
	private long getKenoWin(Keno_ keno) {
		long prize = 0;
		for (Result result : keno.getResults()) {
			prize += result.getTip().getPrize().getAmount();
		}
		return prize;
	}

	@Override
	protected void fillChild(ChildViewHolder viewHolder, int groupPosition) {
		// As in fillGroup, a null draw leaves the body as it was.
		Keno_ keno = getData().getTicketCheckResults().getKeno().get(groupPosition);
		if (null != keno) {
			showTable(viewHolder, keno.getResults());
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
	 * Each result fills one half of the table by its tip column. Column 1 fills the first set of
	 * fields and any other column fills the second. A later result with the same column overwrites
	 * an earlier one. A column with no result is shown empty.
	 */
	private void showTable(ChildViewHolder h, List<Result> resultList) {
		// All ten result fields are cleared first so that a column with no result, or a recycled
		// body, shows empty rather than an earlier draw's values.
		h.mResult1Deposit.setText("");
		h.mResult1Win.setText("");
		h.mResult1CorrectNumber.setText("");
		h.mResult1BetCount.setText("");
		h.mResult1GuessedCount.setText("");
		h.mResult2Deposit.setText("");
		h.mResult2Win.setText("");
		h.mResult2CorrectNumber.setText("");
		h.mResult2BetCount.setText("");
		h.mResult2GuessedCount.setText("");
		for (Result result : resultList) {
            Tip tip = result.getTip();
			// Any column value other than 1, such as 0 or 3, fills the second half.
			if (tip.getColumn() == 1) {
                h.mResult1Deposit.setText(FormatUtils.getCurrencyValue(getContext(), tip.getStake()));
                h.mResult1Win.setText(FormatUtils.getCurrencyValue(getContext(), tip.getPrize().getAmount()));
                // The matching numbers are listed separated by a comma and a space.
                h.mResult1CorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(),", ",true));
                h.mResult1BetCount.setText(String.valueOf(tip.getNumbers().size()));
                h.mResult1GuessedCount.setText(String.valueOf(tip.getMatchingNumbers().size()));
			} else {
                h.mResult2Deposit.setText(FormatUtils.getCurrencyValue(getContext(), tip.getStake()));
                h.mResult2Win.setText(FormatUtils.getCurrencyValue(getContext(), tip.getPrize().getAmount()));
                h.mResult2CorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(),", ",true));
                h.mResult2BetCount.setText(String.valueOf(tip.getNumbers().size()));
                h.mResult2GuessedCount.setText(String.valueOf(tip.getMatchingNumbers().size()));
			}
		}
	}

	/**
	 * Header holder whose annotated fields name the two views that the GroupViewHolder injector
	 * binds.
	 */
	public static class GroupViewHolder extends BaseViewHolder {
		@InjectView(R.id.check_result_draw_date) TextView mDrawDate;
		@InjectView(R.id.check_result_draw_win) TextView mDrawWin;
		public GroupViewHolder(View v) {
			super(v);
		}

	}

	/**
	 * Body holder whose result fields come in pairs, one for each tip column, plus the game field
	 * label and the table.
	 */
	public static class ChildViewHolder extends BaseViewHolder {
		@InjectView(R.id.check_result_game_field_label) TextView mGameFieldLabel;
		@InjectView(R.id.check_result_1_correct_number) TextView mResult1CorrectNumber;
		@InjectView(R.id.check_result_2_correct_number) TextView mResult2CorrectNumber;
		@InjectView(R.id.check_result_1_guessed_count) TextView mResult1GuessedCount;
		@InjectView(R.id.check_result_2_guessed_count) TextView mResult2GuessedCount;
		@InjectView(R.id.check_result_1_bet_count) TextView mResult1BetCount;
		@InjectView(R.id.check_result_2_bet_count) TextView mResult2BetCount;
		@InjectView(R.id.check_result_1_deposit) TextView mResult1Deposit;
		@InjectView(R.id.check_result_2_deposit) TextView mResult2Deposit;
		@InjectView(R.id.check_result_1_win) TextView mResult1Win;
		@InjectView(R.id.check_result_2_win) TextView mResult2Win;
		@InjectView(R.id.check_result_table) LinearLayout mResultTable;
		public ChildViewHolder(View v) {
			super(v);
		}
	}
}
