/*
 * Drives the number grid of a ticket page. instantiateGridView sizes a GarrimexGridView from the
 * ticket's columnsInRow and numbersCount, then attaches a ColumnAdapter preloaded with the numbers
 * already stored in that column. A tap on a selected box removes its number from the ticket and
 * deselects the box. Otherwise the number goes through addNumberToColumn: the box is selected only
 * if the ticket accepts the number, and if not, the ticket's message is shown as a toast. mTicket
 * is the state shared by all grids, and setTicket swaps it and refreshes the pager.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BasePagerAdapter;
import cz.garrimex.loterie.component.GarrimexGridView;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class TicketPagerAdapter<T extends Ticket> extends BasePagerAdapter {

    private T mTicket;
    private int viewOffset;
    private GarrimexApp.Game mGame;
    private GarrimexGridView mGridView;
    boolean mIsGarrimexMobil;


    public TicketPagerAdapter(Context c, int count, T ticket, final GarrimexApp.Game game) {
        super(c, count);
        mTicket = ticket;
        mGame = game;
        setGarrimexMobil(false);
    }

    public void instantiateGridView(View v, final int columnPosition, int numberOffset) {
        final GarrimexGridView gridView = ButterKnife.findById(v, R.id.grid_column);
        gridView.setNumColumns(mTicket.getColumnsInRow());
        int height = Utils.getGridViewHeight(getContext(), mTicket.getColumnsInRow(), mTicket.getNumbersCount());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        gridView.setLayoutParams(params);
        final ColumnAdapter adapter = new ColumnAdapter(getContext(), mTicket.getNumbersCount(), numberOffset, mGame);
        // The adapter copies the mobil flag when the grid is built, so setGarrimexMobil must be
        // called before instantiateGridView to affect that grid.
        adapter.setGarrimexMobil(isGarrimexMobil());
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Null means the column has no stored picks, so every box starts unselected.
        List<Integer> numbers = mTicket.getColumnAtPosition(columnPosition);
        if (numbers != null)
            adapter.setNumbers(numbers);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView box = gridView.getViewAtPosition(position);

                T ticket = getTicket();
                // Grid positions are zero-based. KOSTKY numbers start at 6, so position 0 maps to
                // 6; other games start at 1, so position 0 maps to 1.
                int number = (mGame == GarrimexApp.Game.KOSTKY)? position + 6 : position + 1;
                GarrimexLog.i(TAG, "Pressed number: " +number);
                if (box.isSelected()) {
                    mTicket.removeNumberFromColumn(columnPosition, number);
                    setSelected(box, false);
                } else {
                    // In Garrimex mobil mode, a tap first clears every box in the same grid column,
                    // so that column keeps at most one pick. For example, position 7 gives column
                    // 2, which clears positions 2, 7, 12 and so on.
                    if(isGarrimexMobil())
                        unselectColumn(columnPosition, position % 5, gridView);
                    if (mTicket.addNumberToColumn(getContext(), 1, columnPosition, number))
                        setSelected(box, true);
                    else {
                        Toast.makeText(getContext(), ticket.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Walks positions column, column+5 and so on while the offset stays below the child count,
     * deselecting each box and removing number position+1 from the ticket. For example, column 0
     * with 15 children clears positions 0, 5 and 10, which are numbers 1, 6 and 11.
     */
    private void unselectColumn(int columnPosition, int column, GarrimexGridView gridView){
        for(int i = 0; i < gridView.getChildCount(); i = i+5){
            GarrimexLog.i(TAG, "clearing box at position: "+ (column + i));
            setSelected(gridView.getViewAtPosition(column + i), false);
            mTicket.removeNumberFromColumn(columnPosition, column+i+1);
        }
    }

    public T getTicket() {
        return mTicket;
    }

    /**
     * A null ticket is logged and ignored, and the previous ticket stays in use.
     */
    public void setTicket(T ticket) {
        if (ticket != null) {
            mTicket = ticket;
            notifyDataSetChanged();
        } else
            GarrimexLog.e(TAG, "Ticket shouldn't be null!");
    }

    /**
     * Sets the selected state and the look together: unselected boxes use the gridview_box
     * drawable and the box_unselected color, while selected boxes use the game's selector and game
     * color.
     */
    public void setSelected(TextView box, boolean selected) {
        box.setSelected(selected);
        if (!selected) {
            box.setBackgroundResource(R.drawable.gridview_box);
            box.setTextColor(getContext().getResources().getColor(R.color.box_unselected));
        } else {
            box.setBackgroundResource(Utils.getGridBoxSelector(mGame));
            box.setTextColor(getContext().getResources().getColor(Utils.getGameColorRes(mGame)));

        }
    }

    public int getViewOffset() {
        return viewOffset;
    }

    public void setViewOffset(int viewOffset) {
        this.viewOffset = viewOffset;
    }

    public boolean isGarrimexMobil() {
        return mIsGarrimexMobil;
    }

    public void setGarrimexMobil(boolean isGarrimexMobil) {
        mIsGarrimexMobil = isGarrimexMobil;
    }
}
