/*
 * Lists the favourite tickets of the hosting MyTicketsActivity; the fragment must be attached to
 * it, since every access casts to that class. It registers itself with the activity in onCreate
 * and fills the list in onCreateView and again after each deletion. Tapping an item opens the
 * ticket check screen. Deleting goes through a yes/no dialog, with the ticket name held between
 * the request and the answer. Adding offers a two-item choice between scanning and manual entry.
 */
package cz.garrimex.loterie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.MyTicketsActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.FavouriteTicketsAdapter;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.fragment.dialog.ListDialog;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.ArrayList;
import java.util.List;

public class FavouriteTicketListFragment extends BaseFragment {

    public static final String TAG = FavouriteTicketListFragment.class.getSimpleName();

    @InjectView(R.id.tickets_fav_list) ListView mTicketList;

    private String mNameToDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyTicketsActivity) getBaseActivity()).setFavouriteTicketListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GarrimexLog.i(TAG, "onCreateView");

        // Inflated without a parent, so the root's XML layout params are not applied. The views
        // must be bound before showTickets touches mTicketList.
        View v = inflater.inflate(R.layout.fragment_favourite_tickets, null);
        ButterKnife.inject(this, v);
        showTickets();

        return v;
    }

    public void showTickets() {
        GarrimexLog.i(TAG, "showTickets");

        // A fresh adapter is created on every call, so a refresh after a deletion replaces the old
        // list state completely.
        FavouriteTicketsAdapter adapter = new FavouriteTicketsAdapter(getActivity(), this);
        mTicketList.setAdapter(adapter);

        // The click handler captures the same list that is handed to the adapter, so a click
        // position indexes the row that was shown.
        final List<Ticket> ticketList = ((MyTicketsActivity) getBaseActivity()).getFavouriteTicketList();
        mTicketList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CheckTicketActivity.class);
                intent.putExtras(TicketUtils.putTicketToBundle(ticketList.get(position)));
                intent.putExtra("initTicket", true);
                // The game is passed as its enum ordinal under the key position.
                intent.putExtra("position", ((MyTicketsActivity) getBaseActivity()).getGame().ordinal());
                startActivity(intent);
            }
        });

        adapter.setData(ticketList);
    }

    /**
     * Show dialog for deleting ticket
     *
     * @param ticketName name of ticket to remove
     */
    public void deleteTicket(String ticketName) {
        GarrimexLog.i(TAG, "Delete ticket with name: " + ticketName);

        // save name to delete into local member, will be used in callback
        mNameToDelete = ticketName;
        showYesNoDialog();
    }

    @OnClick(R.id.ticket_add_new)
    public void addNewTicketClick() {
        List<String> labelList = new ArrayList<>();
        labelList.add(getString(R.string.tickets_scan_ticket));
        labelList.add(getString(R.string.tickets_fill_manually));
        ListDialog dialog = ListDialog.newInstance(labelList);
        // Request code 1 with this fragment as target. The indices in onDialogItemClick follow the
        // label order built here: 0 for scanning, 1 for manual entry.
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), ListDialog.TAG);
    }

    @Override
    public void onDialogYesClick() {
        // Skips the delete when no name is pending, for example after a no answer has cleared it.
        if (mNameToDelete != null) {
            getBaseActivity().getDataSource().deleteTicket(mNameToDelete, ((MyTicketsActivity) getBaseActivity()).getGame(), true);
            showTickets();
        }
    }

    @Override
    public void onDialogNoClick() {
        mNameToDelete = null;
    }

    @Override
    public void onDialogItemClick(int which) {
        // Index 0 is the scan label. Any other index takes the manual path and opens the check
        // screen in add new mode for the activity's game.
        if (which == 0) {
            ((MyTicketsActivity) getBaseActivity()).setShowQuickDetail(true);
            getBaseActivity().openCamera();
        } else {
            Intent i = new Intent(getBaseActivity(), CheckTicketActivity.class);
            i.putExtra("position", ((MyTicketsActivity) getBaseActivity()).getGame().ordinal());
            i.putExtra("addNew", true);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
