/*
 * Shows a dice wager ticket: its columns of chosen sums and figures, the draws count, and whether
 * the ticket is before, within or after its draws. The ticket travels in the arguments bundle that
 * newInstance builds. sendRequestForLotteryNumber fetches the latest drawn id into
 * mLastLotteryNumber and then calls showTicket. If isInDraw, isAfterLastDraw or getInDrawNumber
 * run before that response arrives, they compare against 0.
 */
package cz.garrimex.loterie.fragment.kostky;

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
import cz.garrimex.loterie.model.kostky.result.Data;
import cz.garrimex.loterie.model.kostky.result.Kostky;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.ArrayList;
import java.util.List;

public class KostkyWagerTicketFragment extends WagerTicketFragment<KostkyTicket> {

	/*
	 * LOG
	 */
	public final static String TAG = KostkyWagerTicketFragment.class.getSimpleName();

	/*
	 * DATA
	 */
	int mLastLotteryNumber;

	/*
	 * METHODS
	 */

	public static KostkyWagerTicketFragment newInstance(boolean quickDetail, KostkyTicket ticket) {
		KostkyWagerTicketFragment fragment = new KostkyWagerTicketFragment();

		Bundle b = TicketUtils.putTicketToBundle(ticket);
		// The quickDetail flag is stored in the same bundle as the ticket, under the "quickDetail"
		// key.
		b.putBoolean("quickDetail", quickDetail);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override 
	public void showNumbers(final KostkyTicket ticket) {
		getNumberContainer().removeAllViews();
				
		String[] figuresArray = getResources().getStringArray(R.array.kostky_figures_array);

		for (int i = 0; i < ticket.getColumnsCount(); i++) {
			final List<Integer> column = ticket.getColumnAtPosition(i);
			
			if (column == null)
				break;

			List<String> itemList = new ArrayList<String>();

			final View container = getActivity().getLayoutInflater().inflate(R.layout.item_kostky_column, null);
			final TextView label = ButterKnife.findById(container, R.id.ticket_kostky_label);
			final LinearLayout rowContainer = ButterKnife.findById(container, R.id.ticket_kostky_column);
			rowContainer.removeAllViews();
			
			List<Integer> figures = ticket.getFiguresAtPosition(i);

			// Columns are numbered from 1 in the label.
			label.setText((i+1) +". sloupec");

			for (int j = 0; j < column.size(); j++) {
				itemList.add(getString(R.string.kostky_sum_prefix) + " " + String.valueOf(column.get(j)));
			}

			for (int j = 0; j < figures.size(); j++) {
				// Figure values are one-based indices into the name array, so figure 1 shows entry
				// 0.
				itemList.add(figuresArray[figures.get(j)-1]);
			}

			if (itemList.isEmpty()) {
				continue;
			}

			// Steps by two, so three entries give rows (0, 1) and (2, none).
			for (int j = 0; j < itemList.size(); j += 2) {
				String item1 = itemList.get(j);
				String item2 = null;

				if (itemList.size() > (j+1))
					item2 = itemList.get(j+1);

				addItemRow(rowContainer, item1, item2);
			}

			getNumberContainer().addView(container);
		}
	}

	private void addItemRow(LinearLayout container, String s1, String s2) {
		View itemView = getActivity().getLayoutInflater().inflate(R.layout.item_kostky_row, null);
		TextView item1 = ButterKnife.findById(itemView, R.id.kostky_item_1);
		TextView item2 = ButterKnife.findById(itemView, R.id.kostky_item_2);

		item1.setText(s1);

		// A missing second entry is made INVISIBLE rather than GONE, so it still takes its space
		// and a lone item stays aligned with full rows.
		if (s2 != null)
			item2.setText(s2);
		else
			item2.setVisibility(View.INVISIBLE);

		container.addView(itemView);
	} 

	@Override
	public void showExtra(KostkyTicket ticket) {
		getSanceContainer().setVisibility(View.GONE);
	}

	@Override
	public boolean isAfterLastDraw() {
		int subscriptionCount = getTicketDrawInfo().getSubscription();
		int lotteryNumber = getTicket().getDrawId();
		GarrimexLog.i(TAG, "last lottery number is "+ mLastLotteryNumber);
		// True only past the last subscribed draw: draw 100 with subscription 5 gives 105 < 106
		// for a last draw of 106, while a last draw of 105 gives false.
		return (lotteryNumber+ subscriptionCount) < mLastLotteryNumber;
	}

	@Override
	public boolean isInDraw() {
		int subscriptionCount = getTicketDrawInfo().getSubscription();
		int lotteryNumber = getTicket().getDrawId();
		GarrimexLog.i(TAG, "last lottery number is "+ mLastLotteryNumber);
		// Both bounds are inclusive. Example: draw 100, subscription 5, last 100 to 105 gives true.
		// Last 106 is after the last draw.
		return  (lotteryNumber) <= mLastLotteryNumber 
				&& (lotteryNumber+ subscriptionCount) >= mLastLotteryNumber;
	}

	@Override
	public int getDrawDaysBitmap() {
		return 0;
	}

	@Override
	public Class<KostkyTicket> getTicketClass() {
		return KostkyTicket.class;
	}

	@Override
	public int getInDrawNumber() {
		// The count comes from the ticket's first draw id and the latest drawn id, both passed to
		// TicketUtils.
		return TicketUtils.getPastDrawCount(getTicket().getDrawId(), mLastLotteryNumber);
	}

	@Override
	public void onCheckButtonClick() {
		replaceFragment(KostkyCheckResultFragment.newInstance(putTicketToBundle(getTicket())), KostkyCheckResultFragment.TAG, true);
	}

	@Override
	public GarrimexApp.Game getGame() {
		return GarrimexApp.Game.KOSTKY;
	}
	
	@Override
	public void setDrawsCount() {
		mDrawsCount.setText(String.valueOf(getTicket().getSubscription()));
	}
	
	@Override
	protected void sendRequestForLotteryNumber() {
		GarrimexRequest.sendDrawnNumbersRequest(getActivity(), "https://lotteryapi.lottery.example/api/v2/kostky-drawn-numbers", Data.class,
				new OnRequestListener<Data>() {

			@Override
			public void onRequestSuccess(Data result) {
				// An empty draw list keeps the previous value, which is 0 on first load, yet the
				// ticket is still shown, so its state is recomputed either way.
				if (result.getDrawnNumbers().getKostky().size() > 0)
					mLastLotteryNumber = result.getDrawnNumbers().getKostky().get(0).getId();

				showTicket(getTicket());
			}

			@Override
			public void onRequestError(String msg) {
				showError(msg);
			}
		});
	}

}
