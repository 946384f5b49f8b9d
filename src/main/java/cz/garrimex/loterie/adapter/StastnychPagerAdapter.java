/*
 * Pages over the columns of a Stastnych10Ticket, inflating for each page a number grid through
 * instantiateGridView and a row of stake checkboxes. The tip's stake is shown by checking the 100,
 * 40, 30, 20 and 10 boxes greedily, and the king box shows the inverse of the tip's royal-number
 * flag. Each box gets an OnDepositCheckListener that writes changes straight back into the
 * ticket's tip for that column, adding or subtracting the box's value from the stake. Missing tips
 * are appended before a page reads its column.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.model.stastnych10.ticket.Tip;

public class StastnychPagerAdapter extends TicketPagerAdapter<Stastnych10Ticket> {

	private Stastnych10Ticket mTicket;

	public StastnychPagerAdapter(Context c, Stastnych10Ticket ticket) {
		super(c, 4, ticket, GarrimexApp.Game.STASTNYCH10);
		mTicket = ticket;

	}

	@Override
	public Object instantiateItem(ViewGroup container, int columnPosition) {
		View v = getInflater().inflate(R.layout.item_stastnych_column_grid,
				null);

		ButterKnife.inject(this, v);

		LinearLayout layout = (LinearLayout) ButterKnife.findById(v,
				R.id.deposit_container);
		CheckBox deposit10 = (CheckBox) ButterKnife.findById(v, R.id.deposit_10);
		CheckBox deposit20 = (CheckBox) ButterKnife.findById(v, R.id.deposit_20);
		CheckBox deposit30 = (CheckBox) ButterKnife.findById(v, R.id.deposit_30);
		CheckBox deposit40 = (CheckBox) ButterKnife.findById(v, R.id.deposit_40);
		CheckBox deposit100 = (CheckBox) ButterKnife.findById(v,
				R.id.deposit_100);
		CheckBox depositKing = (CheckBox) ButterKnife.findById(v,
				R.id.deposit_king_number);

		instantiateGridView(v, columnPosition, 0);

		// Pads the tip list with empty Tip objects up to this column, so the get below cannot go
		// past the end when the ticket has fewer tips than pages.
		if (mTicket.getTip().size() <= columnPosition) {
			fillWithTips(columnPosition);
		}

		Tip tip = mTicket.getTip().get(columnPosition);

		// fill checkboxes based on stake number
		int stake = tip.getStake();
		// substract value as it will provide capability to check lower value

		stake = checkStake(stake, 100, deposit100);
		stake = checkStake(stake, 40, deposit40);
		stake = checkStake(stake, 30, deposit30);
		stake = checkStake(stake, 20, deposit20);
		checkStake(stake, 10, deposit10);

		// Checked means the royal-number flag is false; the listener stores !check for this box,
		// keeping the same inverse mapping.
		if (tip.isRoyalNumber() == true) {
			depositKing.setChecked(false);
		} else {
			depositKing.setChecked(true);
		}

		// add listeners to this checkboxes
		deposit10.setOnClickListener(new OnDepositCheckListener(columnPosition, mTicket));
		deposit20.setOnClickListener(new OnDepositCheckListener(columnPosition, mTicket));
		deposit30.setOnClickListener(new OnDepositCheckListener(columnPosition, mTicket));
		deposit40.setOnClickListener(new OnDepositCheckListener(columnPosition, mTicket));
		deposit100.setOnClickListener(new OnDepositCheckListener(columnPosition, mTicket));
		depositKing.setOnClickListener(new OnDepositCheckListener(columnPosition, mTicket));

		container.addView(v);

		return v;
	}

	private void fillWithTips(int columnPosition) {
		while (mTicket.getTip().size() <= columnPosition) {
			mTicket.getTip().add(new Tip());
		}
	}

	/**
	 * Checks the box and deducts its value when the remaining stake covers it. Called from 100
	 * down to 10, so a stake of 70 checks 40 and 30 (70 − 40 = 30, 30 − 30 = 0) and leaves 100, 20
	 * and 10 unchecked.
	 */
	private int checkStake(int realStake, int stakeForCheck,
			CheckBox stakeCheckbox) {
		if (realStake - stakeForCheck >= 0) {
			realStake -= stakeForCheck;
			stakeCheckbox.setChecked(true);
		} else {
			stakeCheckbox.setChecked(false);
		}
		return realStake;
	}

	public static class OnDepositCheckListener implements View.OnClickListener {

		private Stastnych10Ticket mTiket;
		private int mPosition;

		public OnDepositCheckListener(int position, Stastnych10Ticket ticket) {
			mTiket = ticket;
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			boolean check;
			if (((CheckBox) v).isChecked()) {
				check = true;
			} else {
				check = false;
			}

			// Reads the tip by the column captured at construction. For the king box checkedStake
			// stays 0, so its click changes only the royal flag and the stake is written back
			// unchanged.
			Tip tip = mTiket.getTip().get(mPosition);
			int stake = tip.getStake();
			int checkedStake = 0;

			switch (v.getId()) {
			case R.id.deposit_10:
				checkedStake = 10;
				break;
			case R.id.deposit_20:
				checkedStake = 20;
				break;
			case R.id.deposit_30:
				checkedStake = 30;
				break;
			case R.id.deposit_40:
				checkedStake = 40;
				break;
			case R.id.deposit_100:
				checkedStake = 100;
				break;
			case R.id.deposit_king_number:
				tip.setRoyalNumber(!check);
				break;

			default:
				break;
			}

			if (check == true) {
				tip.setStake(stake + checkedStake);
			} else {
				tip.setStake(stake - checkedStake);
			}
		}

	}
}
