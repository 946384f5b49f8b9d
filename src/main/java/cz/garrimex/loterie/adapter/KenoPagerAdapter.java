/*
 * Supplies pages for a two-column Keno ticket pager, where each page shows a number grid and a set
 * of stake radio buttons for one column. The stake buttons of a column are grouped by hand rather
 * than by a RadioGroup. A click writes the button's value into that column's tip, then unchecks
 * the button that mLastChecked remembers for that column.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket_;
import cz.garrimex.loterie.model.keno.ticket.Tip;

import java.util.List;

public class KenoPagerAdapter extends TicketPagerAdapter<KenoTicket> {

    /**
     * The same ticket passed to the superclass, held through the KenoTicket_ type so its tips can
     * be read and updated.
     */
    private KenoTicket_ mTicket;

    /**
     * The last checked stake button for each column, indexed by column position 0 or 1. An entry
     * stays null until a button matches the column's stake or a button is clicked.
     */
    private RadioButton[] mLastChecked = new RadioButton[]{null, null};

    public KenoPagerAdapter(Context c, KenoTicket ticket) {
        super(c, 2, ticket, GarrimexApp.Game.KENO);
        mTicket = ticket;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int columnPosition) {
        View v = getInflater().inflate(R.layout.item_keno_column_grid, null);
        ButterKnife.inject(this, v);

        instantiateGridView(v, columnPosition, 0);
        initDepositView(v, columnPosition);

        container.addView(v);
        return v;
    }

    private void initDepositView(View v, final int position) {
        List<Tip> tipList = mTicket.getTip();
        // A column with no tip at its position gets no stake buttons wired.
        if (tipList.size()>position) {
            Tip tip = tipList.get(position);
            final int stake = tip.getStake();
            // Visits stake values 5, 10 … 50 in steps of 5. Above 50 the extra increment makes the
            // steps 10: at i = 50 the loop moves to 55 and the body raises it to 60, giving 60,
            // 70, 80, 90, 100.
            for (int i = 5; i <= 100; i += 5) {
                if (i > 50) {
                    i += 5;
                }
                // Each value is turned into a view id named deposit_ plus the value and looked up
                // at run time, so the layout needs one button for every visited value.
                int id = getContext().getResources().getIdentifier("deposit_" + i, "id", getContext().getPackageName());
                RadioButton b = (RadioButton) ButterKnife.findById(v, id);
                // The tag carries the stake value that the click listener writes back into the
                // tip.
                b.setTag(i);
                b.setChecked(i == stake);
                if (i == stake) {
                    mLastChecked[position] = b;
                }
                b.setOnClickListener(new OnDepositCheckListener(mTicket, position));
            }
        }
    }

    /**
     * Unchecks the column's remembered button unless it is the one just clicked, then remembers
     * the new one. A repeated click on the same button therefore leaves it checked.
     */
    public void uncheckLast(RadioButton newDeposit, int columnPosition) {
        if (mLastChecked[columnPosition] != null && mLastChecked[columnPosition] != newDeposit) {
            mLastChecked[columnPosition].setChecked(false);
        }
        mLastChecked[columnPosition] = newDeposit;
    }

    public class OnDepositCheckListener implements View.OnClickListener {
        private KenoTicket_ mTicket;
        private int mColumnPosition;

        public OnDepositCheckListener(KenoTicket_ ticket, int columnPosition) {
            this.mTicket = ticket;
            this.mColumnPosition = columnPosition;
        }

        @Override
        public void onClick(View v) {
            // Takes the stake value from the tag set in initDepositView and stores it in this
            // column's tip before the checked state is updated.
            int itemTag = (Integer) v.getTag();
            mTicket.getTip().get(mColumnPosition).setStake(itemTag);
            uncheckLast((RadioButton) v, mColumnPosition);
        }
    }

}
