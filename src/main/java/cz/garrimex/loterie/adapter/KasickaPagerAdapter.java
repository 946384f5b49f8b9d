/*
 * Builds each page of a four-column ticket pager from one column layout. On the last page it also
 * wires two extra tap grids to lists held by the shared ticket. Taps write straight into the
 * ticket's combi and talsavo lists and repaint the tapped cell, and the two adapters render those
 * same lists whenever they redraw. Each page registers its column grid in mGridViewList at its
 * position, so callers can reach it through getGridViewList. The two delete methods depend on
 * adapters that exist only after the last page has been built.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.component.GarrimexGridView;
import cz.garrimex.loterie.component.SquareGridView;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with four ticket columns. Only the last one, position 3, also shows the combi grid, the
 * talsavo grid and the deposit block.
 */
public class KasickaPagerAdapter extends TicketPagerAdapter<KasickaTicket> {

    /**
     * These injected fields are rebound on every instantiateItem call, so they point at the views
     * of the page built most recently, not at any fixed page.
     */
    @InjectView(R.id.kasicka_combi_grid)
    SquareGridView mCombiGrid;
    @InjectView(R.id.kasicka_talsavo_grid)
    GarrimexGridView mTalsavoGrid;
    @InjectView(R.id.deposit_container)
    LinearLayout mDepositContainer;

    @InjectView(R.id.grid_label)
    TextView mGridLabel;

    /**
     * Both adapters stay null until page 3 has been instantiated.
     */
    KasickaCombiAdapter mCombiAdapter;
    KasickaTalsavoAdapter mMultiAdapter;

    /**
     * Holds one slot per column, filled as pages are built. A slot stays null until its page
     * exists.
     */
    List<GarrimexGridView> mGridViewList;
    private KasickaTicket mTicket;

    public KasickaPagerAdapter(Context context, KasickaTicket ticket) {
        super(context, 4, ticket, GarrimexApp.Game.KASICKA);
        mTicket = ticket;
        mGridViewList = new ArrayList<>();

        // Pre-filling four nulls lets instantiateItem use set at the page index. With add, grids
        // would land in creation order instead.
        for (int i = 0; i < 4; i++) {
            mGridViewList.add(null);
        }
    }

    public List<GarrimexGridView> getGridViewList() {
        return mGridViewList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int columnPosition) {
        View v = getInflater().inflate(R.layout.item_kasicka_column_grid, null);
        // Binding here repoints the shared fields at this page's views before the code below uses
        // them.
        ButterKnife.inject(this, v);
        instantiateGridView(v, columnPosition, 0);
        if (columnPosition == 3) {
            mDepositContainer.setVisibility(View.VISIBLE);
            instantiateCombiGridView(v);
            instantiateTalsaVoGridView(v);
        } else {
            mDepositContainer.setVisibility(View.GONE);
        }

        mGridLabel.setText(getGridLabel(columnPosition));

        // The bound check keeps a position beyond the four pre-filled slots from throwing.
        if (columnPosition < mGridViewList.size()) {
            mGridViewList.set(columnPosition, (GarrimexGridView) ButterKnife.findById(v, R.id.grid_column));
        }

        container.addView(v);
        return v;
    }

    private String getGridLabel(int position) {
        // The label array is indexed by page position, so it needs an entry for each of positions
        // 0 to 3. A shorter array throws here.
        String[] labelArray = getContext().getResources().getStringArray(R.array.kasicka_grid_labels);
        return labelArray[position];
    }

    /**
     * Reinitialises the ticket's combi list, then reads the list back from the ticket. The adapter
     * therefore shows whatever list the ticket now holds, and redraws.
     */
    public void deleteCombiGridView() {
        mTicket.initCombiBetList();
        mCombiAdapter.setNumbers(mTicket.getCombiBetList());
    }

    /**
     * Combi grid board instance
     *
     * @param v view, where we found grid
     */
    private void instantiateCombiGridView(View v) {
        mCombiAdapter = new KasickaCombiAdapter(getContext());
        mCombiGrid.setAdapter(mCombiAdapter);

        // The adapter holds the ticket's own list, so the click handler below and the adapter work
        // on one shared list.
        mCombiAdapter.setNumbers(mTicket.getCombiBetList());

        mCombiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView box = ButterKnife.findById(v, R.id.grid_box_text);
                // An empty cell takes the value at the same index of COMBI_GRID_VALUES; for
                // example, tapping cell 2 stores COMBI_GRID_VALUES[2]. A marked cell is cleared
                // back to an empty string.
                if (mTicket.getCombiBetList().get(position).equals("")) {
                    mTicket.getCombiBetList().set(position, KasickaTicket.COMBI_GRID_VALUES[position]);
                    // The tapped cell is repainted directly, without notifying the adapter.
                    box.setBackgroundResource(R.drawable.gridview_box_kasicka_selected);
                    box.setText("X");

                } else {
                    mTicket.getCombiBetList().set(position, "");
                    box.setBackgroundResource(R.drawable.gridview_box);
                    box.setText("");
                }
            }
        });
    }

    /**
     * Unlike deleteCombiGridView, this does not reinitialise the ticket's list. It only hands the
     * current list to the adapter again and redraws.
     */
    public void deleteMultiGridView() {
        mMultiAdapter.setNumbers(mTicket.getTalsaVoList());
        mMultiAdapter.notifyDataSetChanged();
    }

    /**
     * Talsavo grid board instance
     *
     * @param v view, where we found grid
     */
    private void instantiateTalsaVoGridView(View v) {
        mMultiAdapter = new KasickaTalsavoAdapter(getContext());
        mTalsavoGrid.setAdapter(mMultiAdapter);

        mMultiAdapter.setNumbers(mTicket.getTalsaVoList());

        mTalsavoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView box = ButterKnife.findById(v, R.id.grid_box_text);
                if (mTicket.getTalsaVoList().get(position).equals("")) {

                    // Stores the one-based cell number: tapping position 0 stores "1", and
                    // position 4 stores "5".
                    mTicket.getTalsaVoList().set(position, String.valueOf(position + 1));
                    box.setBackgroundResource(R.drawable.gridview_box_kasicka_selected);
                    box.setText("X");

                } else {
                    mTicket.getTalsaVoList().set(position, "");
                    box.setBackgroundResource(R.drawable.gridview_box);
                    box.setText("");
                }
            }
        });
    }

}
