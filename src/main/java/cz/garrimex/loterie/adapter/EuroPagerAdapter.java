/*
 * Pages of a Euromiliony ticket, one column per page. Each page holds the main number grid from
 * the base adapter and a second grid of five boxes numbered 1 to 5. Taps on the second grid add or
 * remove numbers in the ticket's second column for that page. When the ticket refuses a number,
 * its message is shown as a toast.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.component.GarrimexGridView;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class EuroPagerAdapter extends TicketPagerAdapter<EuromilionyTicket> {

    public static final String TAG = EuroPagerAdapter.class.getSimpleName();
    private EuromilionyTicket mTicket;

    public EuroPagerAdapter(Context c, EuromilionyTicket ticket) {
        super(c, 9, ticket, GarrimexApp.Game.EUROMILIONY);
        mTicket = ticket;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int columnPosition) {
        View v = getInflater().inflate(R.layout.item_euro_column_grid, null);
        instantiateGridView(v, columnPosition, 0);
        instantiateSecondGridView(v, columnPosition);
        container.addView(v);
        return v;
    }

    private void instantiateSecondGridView(View v, final int columnPosition) {

        final GarrimexGridView gridView = ButterKnife.findById(v, R.id.grid_column_2);
        // Seven grid columns for five boxes puts them all on a single row.
        gridView.setNumColumns(7);
        // The height is computed from the ticket's columns per row and the five boxes, so every
        // row fits.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getGridViewHeight(getContext(), mTicket.getColumnsInRow(), 5));
        gridView.setLayoutParams(params);

        ColumnAdapter mAdapter = new ColumnAdapter(getContext(), 5, 0, GarrimexApp.Game.EUROMILIONY);
        gridView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Existing choices for this column are marked as selected when the page is built.
        List<Integer> numbers = mTicket.getSecondColumnAtPosition(columnPosition);
        if (numbers != null) {
            mAdapter.setNumbers(numbers);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The box's own selected state decides whether the tap removes or adds the number.
                final TextView box = gridView.getViewAtPosition(position);

                if (box.isSelected()) {
                    // The box at position 2 stands for the number 3, since numbers start at 1.
                    mTicket.removeNumberFromColumn(mTicket.getSecondColumnAtPosition(columnPosition), position + 1);
                    setSelected(box, false);
                } else {

                    // The box is marked only after the ticket accepts the number, so the grid
                    // stays in step with the ticket.
                    if (mTicket.addNumberToColumn(getContext(), mTicket.getSecondColumnAtPosition(columnPosition), 2, position, position + 1)) {
                        setSelected(box, true);
                    } else {
                        Toast.makeText(getContext(), mTicket.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

            }
        });

    }

}
