/*
 * Shows a Kostky ticket as swipeable pages, one per column, where the user picks grid numbers,
 * figures and deposits. instantiateItem builds each page in a fixed order: number grid, figure
 * checkboxes, deposit checkboxes, then the talsavo box. Every listener writes straight into the
 * column's Tip on the shared ticket. Each listener that changes figures or sums then recomputes
 * the talsavo box from the same figures-plus-sums count.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.component.GarrimexGridView;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.kostky.ticket.Tip;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.List;

public class KostkyPagerAdapter extends TicketPagerAdapter<KostkyTicket> {

	public static final String TAG = KostkyPagerAdapter.class.getSimpleName();

	private KostkyTicket mTicket;

	public KostkyPagerAdapter(Context context, KostkyTicket ticket) {
		super(context, 4, ticket, GarrimexApp.Game.KOSTKY);
		this.mTicket = ticket;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int columnPosition) {
		View v = getInflater().inflate(R.layout.item_kostky_column_grid, null);
		ButterKnife.inject(this, v);
		instantiateGridView(v, columnPosition, 5);
		initFiguresView(v, columnPosition);
		initDepositView(v, columnPosition);
		container.addView(v);

		// The talsavo box is checked when the column holds more than one figure and sum together.
		// One figure plus one sum gives 2, so it is checked. The same rule is repeated after every
		// grid or figure click so the box stays in step.
		CheckBox mTalsavoYes = (CheckBox) v
		        .findViewById(R.id.figure_talsavo_yes);
		Tip tip = getTicket().getTip().get(columnPosition);
		if (tip.getFigures().size() + tip.getSums().size() > 1) {
			mTalsavoYes.setChecked(true);
		} else {
			mTalsavoYes.setChecked(false);
		}
		return v;
	}

	@Override
	public void instantiateGridView(final View v, final int columnPosition,
	        int numberOffset) {
		super.instantiateGridView(v, columnPosition, numberOffset);
		final GarrimexGridView gridView = (GarrimexGridView) ButterKnife.findById(v,
		        R.id.grid_column);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			        int position, long id) {

				final TextView box = gridView
				        .getViewAtPosition(position);
				// Grid positions map to numbers starting at 6, so position 0 is number 6 and
				// position 4 is number 10.
				final int number = position + 6;
				GarrimexLog.i(TAG, "Pressed number: " + number);

				// A click toggles the box. A selected box is removed from the column. Otherwise
				// the ticket decides whether the add is allowed; if it refuses, the box stays
				// unselected and the ticket's message is shown as a toast.
				if (box.isSelected()) {
					mTicket.removeNumberFromColumn(columnPosition, number);
					setSelected(box, false);
				}
				else {
					if (mTicket.addNumberToColumn(getContext(), 1,
					        columnPosition, number)) {
						setSelected(box, true);
					}
					else {
						Toast.makeText(getContext(), getTicket().getMessage(),
						        Toast.LENGTH_LONG).show();
					}
				}
				// The box is recomputed after every click, including refused adds, so it always
				// reflects the Tip's current contents.
				Tip tip = getTicket().getTip().get(
				        columnPosition);
				CheckBox mTalsavoYes = (CheckBox) v
				        .findViewById(R.id.figure_talsavo_yes);
				if (tip.getFigures().size() + tip.getSums().size() > 1) {
					mTalsavoYes.setChecked(true);
				} else {
					mTalsavoYes.setChecked(false);
				}
			}
		});
	}

	private void initFiguresView(View v, final int position) {
		// Checkboxes are found by the resource names figure_0, figure_1, and so on, one per Figure
		// value, so the layout must define each of these ids. The tag stores the Figure so the
		// click listener can recover it.
		for (int i = 0; i < KostkyTicket.Figure.values().length; i++) {
			int id = getContext().getResources().getIdentifier(
					"figure_" + i, "id", getContext().getPackageName());
			CheckBox figureView = (CheckBox) ButterKnife.findById(v, id);
			figureView.setTag(KostkyTicket.Figure.values()[i]);

			Tip tip = getTicket().getTip().get(position);
			List<Integer> figures = tip.getFigures();

			// Figures are stored 1-based, so checkbox figure_0 is checked when the list contains
			// 1.
			for (int figure : figures) {
				if (figure == i+1) {
					figureView.setChecked(true);
				}
			}

			figureView.setOnClickListener(new OnFigureCheckListener(v,
			        this.mTicket, position));
		}
	}

	private void initDepositView(View v, final int columnPosition) {
		CheckBox deposit5 = (CheckBox) ButterKnife.findById(v, R.id.deposit_5);
		CheckBox deposit10 = (CheckBox) ButterKnife
		        .findById(v, R.id.deposit_10);
		CheckBox deposit15 = (CheckBox) ButterKnife
		        .findById(v, R.id.deposit_15);
		CheckBox deposit20 = (CheckBox) ButterKnife
		        .findById(v, R.id.deposit_20);
		CheckBox deposit50 = (CheckBox) ButterKnife
		        .findById(v, R.id.deposit_50);

		List<Tip> tipList = mTicket.getTip();
		// Saved deposits are restored only when the column already has a Tip; listeners are
		// attached either way.
		if (tipList.size() > columnPosition) {
			Tip tip = tipList.get(columnPosition);
			int stake = tip.getStake();
			// The stake is split greedily from the largest amount down, each box used at most
			// once. A stake of 35 checks 20 and then 15, leaving 0; a stake of 65 checks 50 and
			// then 15.
			if (stake >= 50) {
				stake -= 50;
				deposit50.setChecked(true);
			}
			if (stake >= 20) {
				stake -= 20;
				deposit20.setChecked(true);
			}
			if (stake >= 15) {
				stake -= 15;
				deposit15.setChecked(true);
			}
			if (stake >= 10) {
				stake -= 10;
				deposit10.setChecked(true);
			}
			if (stake >= 5) {
				stake -= 5;
				deposit5.setChecked(true);
			}
		}

		deposit5.setOnClickListener(new OnDepositCheckListener(columnPosition,
		        this.mTicket));
		deposit10.setOnClickListener(new OnDepositCheckListener(columnPosition,
		        this.mTicket));
		deposit15.setOnClickListener(new OnDepositCheckListener(columnPosition,
		        this.mTicket));
		deposit20.setOnClickListener(new OnDepositCheckListener(columnPosition,
		        this.mTicket));
		deposit50.setOnClickListener(new OnDepositCheckListener(columnPosition,
		        this.mTicket));
	}

	/**
	 * Keeps one column's figure list in step with a figure checkbox. mView is the page root, used
	 * to reach that page's talsavo box.
	 */
	public class OnFigureCheckListener implements View.OnClickListener {
		private KostkyTicket mTicket;
		private int mColumnPosition;
		private View mView;

		public OnFigureCheckListener(View v, KostkyTicket ticket,
		        int columnPosition) {
			this.mTicket = ticket;
			this.mColumnPosition = columnPosition;
			this.mView = v;
		}

		@Override
		public void onClick(View v) {
			KostkyTicket.Figure figure = (KostkyTicket.Figure) v.getTag();

			Tip tip = mTicket.getTip().get(mColumnPosition);

			// onClick runs after the CheckBox has toggled, so isChecked is the new state.
			// Integer.valueOf makes remove delete by value instead of by index.
			if (((CheckBox) v).isChecked()) {
				tip.getFigures().add(figure.ordinal() + 1);
			} else {
				tip.getFigures().remove(Integer.valueOf(figure.ordinal() + 1));
			}

			CheckBox mTalsavoYes = (CheckBox) mView
			        .findViewById(R.id.figure_talsavo_yes);
			if (tip.getFigures().size() + tip.getSums().size() > 1) {
				mTalsavoYes.setChecked(true);
			} else {
				mTalsavoYes.setChecked(false);
			}
		}
	}

	/**
	 * Adjusts a column's stake by the amount tied to the clicked deposit box. Checking 20 on a
	 * stake of 15 gives 35; unchecking 20 then gives 15 again. An unknown id adds 0.
	 */
	public static class OnDepositCheckListener implements View.OnClickListener {

		private KostkyTicket mTiket;
		private int mPosition;

		public OnDepositCheckListener(int position, KostkyTicket ticket) {
			this.mTiket = ticket;
			this.mPosition = position;
		}

		@Override
		public void onClick(View v) {

			final boolean check = (((CheckBox) v).isChecked()) ? true : false;
			Tip tip = mTiket.getTip().get(mPosition);
			int value = 0;

			switch (v.getId()) {
				case R.id.deposit_5:
					value = 5;
					break;
				case R.id.deposit_10:
					value = 10;
					break;
				case R.id.deposit_50:
					value = 50;
					break;
				case R.id.deposit_15:
					value = 15;
					break;
				case R.id.deposit_20:
					value = 20;
					break;
			}

			if (!check) {
				value *= -1;
			}

			tip.setStake(tip.getStake() + value);

		}
	}
}
