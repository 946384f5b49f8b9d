/*
 * Abstract base for ticket-entry screens: it keeps the current ticket of type T and shares it with
 * a TicketPagerAdapter shown in a GridViewPager, whose column tabs are driven by a
 * GarrimexTabHost. Subclasses supply the game, ticket class, save step and keyboard dialog, and
 * must call initColumns with the inflated view before the pager or tab methods are used. A "last"
 * ticket per game is kept in GarrimexDataSource under the game's name plus "_LAST"; saveLastTicket
 * writes it and loadTicket reloads it when the host activity passes no ticket JSON. It also
 * handles the options menu for loading, saving, scanning and manual input, and the save, rename
 * and replace dialog callbacks.
 */
package cz.garrimex.loterie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.MyTicketsActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.TicketPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.component.GridViewPager;
import cz.garrimex.loterie.component.GarrimexTabHost;
import cz.garrimex.loterie.database.GarrimexDataSource;
import cz.garrimex.loterie.fragment.dialog.ListDialog;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.net.jackson.Jsonator;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class CheckFragment<T extends Ticket>
        extends BaseFragment {

    public static final String TAG = CheckFragment.class.getSimpleName();

    /**
     * Holds the same ticket as mTicket, so column edits only need notifyDataSetChanged to show.
     */
    private TicketPagerAdapter<T> mAdapter;
    private GridViewPager mGridViewPager;
    private GarrimexTabHost mTabHost;
    private T mTicket;

    public abstract GarrimexApp.Game getGame();

    public abstract Class<T> getTicketClass();

    abstract public void saveDataBeforeContinue();

    abstract public void showKeyboardInputDialog();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Handler handler = new Handler();
        // Scrolls the tab strip to the current tab after 500 ms; relies on initColumns having set
        // mTabHost by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabHost.scrollToCurrentTab(mTabHost.getCurrentTab());
            }
        }, 500);
    }

    public CheckTicketActivity getParentActivity() {
        // Unchecked cast; the host must be a CheckTicketActivity.
        return (CheckTicketActivity) getActivity();
    }

    /**
     * Selects each non-empty column's tab up to the last filled one, so the last filled tab ends
     * up selected; e.g. columns 0 and 2 filled gives setTab(0) then setTab(2), and a negative last
     * index runs no pass.
     */
    public void openTabsWithFullColumn() {
        int lastIndex = mTicket.findLastNonEmpty();
        for (int i = 0; i <= lastIndex; i++) {
            List<Integer> column = mTicket.getColumnAtPosition(i);
            if (column != null && !column.isEmpty()) getTabHost().setTab(i);
        }
    }

    @Override
    abstract public void onDialogSaveClick(String date);

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    /**
     * Ticket JSON handed in by the activity wins and the passed ticket is then dropped; otherwise
     * columns are initialized first and loadTicket may then fill them from the stored last ticket.
     */
    protected void initializeTicket(T ticket) {
        String ticketJson = getParentActivity().getTicketJson();
        if (ticketJson != null) {
            ticket = Jsonator.getObjectFromJson(ticketJson, getTicketClass());
        } else {
            ticket.initializeColumns();
            loadTicket(ticket);
        }
        setTicket(ticket);
    }

    /**
     * Must run before the pager or tab host is touched; the ticket is set on the adapter before
     * the adapter is attached.
     */
    public void initColumns(View v, T ticket, TicketPagerAdapter<T> adapter) {
        mTicket = ticket;
        mAdapter = adapter;
        mAdapter.setTicket(ticket);

        mGridViewPager = ButterKnife.findById(v, R.id.grid_viewpager);

        // The height is computed from columns per row, numbers count and the adapter's offset, and
        // is only applied when layout params exist.
        if (mGridViewPager.getLayoutParams() != null) {
            mGridViewPager.getLayoutParams().height = Utils.getGridViewHeight(getActivity(), mTicket.getColumnsInRow(), mTicket.getNumbersCount(), mAdapter.getViewOffset());
        }

        mGridViewPager.setAdapter(adapter);
        mTabHost = ButterKnife.findById(v, R.id.grid_tabhost);
        // One tab per ticket column, then linked so tabs and pages follow each other.
        mTabHost.initialize(ticket.getColumnsCount(), getGame());
        mTabHost.setViewPager(mGridViewPager);
    }

    public GridViewPager getGridViewPager() {
        return mGridViewPager;
    }

    public GarrimexTabHost getTabHost() {
        return mTabHost;
    }

    /**
     * Default logs a warning; subclasses that show the list dialog are expected to override it.
     */
    @Override
    public void onDialogItemClick(int which) {
        GarrimexLog.w(TAG, "onDialogItemClick method must be implemented before use");
    }

    /**
     * The choice arrives in onDialogItemClick by index: 0 clears the current column, 1 clears all.
     */
    public void showDeleteColumnDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.menu_clear_current_columns));
        list.add(getString(R.string.menu_clear_all_columns));
        ListDialog dialog = ListDialog.newInstance(list);
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), ListDialog.TAG);
    }

    public void deleteCurrentColumn() {
        // Removes the column at the pager's current page, then refreshes the grid.
        mTicket.removeColumn(mGridViewPager.getCurrentItem());
        mAdapter.notifyDataSetChanged();
    }

    public void deleteKasickaColumn() {
        // Same removal as deleteCurrentColumn but without refreshing the adapter.
        mTicket.removeColumn(mGridViewPager.getCurrentItem());
    }

    public void deleteAllColumns() {
        // The tab host is reset before the columns are reinitialized, then the grid is refreshed.
        mTabHost.initialize(mTicket.getColumnsCount(), getGame());
        mTicket.initializeColumns();
        mAdapter.notifyDataSetChanged();
    }

    public void doAfterKeyboardInput() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the ticket as the game's ACTIVE "LAST" record, e.g. "SPORTKA_LAST", deletes any
     * previous record of that name, then saves; returns true only for SaveStatus.OK.
     */
    public boolean saveLastTicket() {
        boolean saved = false;
        GarrimexDataSource dataSource = getBaseActivity().getDataSource();
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(getGame().name() + "_LAST");
        ticketInfo.setTicketType(TicketType.LAST);
        ticketInfo.setTicketStatus(TicketStatus.ACTIVE);

        boolean res = dataSource.deleteTicket(getGame().name() + "_LAST", getGame(), false);
        // A failed delete only skips this log line; the save is still attempted.
        if (res) {
            GarrimexLog.i(TAG, "Previous ticket deleted");
        }
        GarrimexDataSource.SaveStatus saveStatus = dataSource.saveTicket(mTicket, getGame(), false);
        if (saveStatus == GarrimexDataSource.SaveStatus.OK) {
            saved = true;
        }
        return saved;
    }

    /**
     * Fills the passed ticket in place from the stored last ticket, matched on the "name" column;
     * returns false and leaves the ticket unchanged when none exists.
     */
    public boolean loadTicket(T ticket) {
        GarrimexDataSource dataSource = getBaseActivity().getDataSource();
        boolean loaded = false;
        if (dataSource.checkIfRecordExists("name", getGame().name() + "_LAST")) {
            dataSource.putDataToTicket(getGame().name() + "_LAST", TicketType.LAST, getGame(), ticket);
            GarrimexLog.i(TAG, "Last ticket data has been loaded");
            loaded = true;
        }
        return loaded;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Dark-themed games get their own menu resource.
        if (Utils.isDark(getGame())) inflater.inflate(R.menu.menu_check_dark, menu);
        else inflater.inflate(R.menu.menu_check, menu);

        MenuItem item = menu.findItem(R.id.menu_scan_ticket);
        // The scan entry is forced visible whenever the inflated menu contains it.
        if (item != null) item.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Known menu ids count as handled; other ids are passed to the superclass.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_load_ticket:
                loadFavouriteTicket();
                break;
            case R.id.menu_load_ticket_from_my:
                loadBetTicket();
                break;
            case R.id.menu_save_ticket:
                saveFavouriteTicket();
                break;
            case R.id.menu_scan_ticket:
                showCamera();
                break;
            case R.id.menu_fill_manually:
                showKeyboardInputDialog();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    public void loadFavouriteTicket() {
        Intent intent = new Intent(getActivity(), MyTicketsActivity.class);
        intent.putExtra("toFavourites", true);
        // The game's ordinal tells MyTicketsActivity which game position to open.
        intent.putExtra("position", getGame().ordinal());
        startActivity(intent);
    }

    public void loadBetTicket() {
        Intent intent = new Intent(getActivity(), MyTicketsActivity.class);
        intent.putExtra("position", getGame().ordinal());
        startActivity(intent);
    }

    public void saveFavouriteTicket() {
        // A ticket with empty columns is not saved; the warning shows the ticket's own message.
        if (mTicket.isEmptyColumns(getActivity())) {
            showWarningDialog(getString(R.string.warning), mTicket.getMessage());
        } else {
            if (mTicket.getTicketDrawInfo().getDate() == null || mTicket.getTicketDrawInfo().getDate().isEmpty()) {
                // A missing draw date defaults to today in "d. M. yyyy" form, with day and month
                // lacking leading zeros.
                mTicket.getTicketDrawInfo().setDate(DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "d. M. yyyy"));
            }
            if (mTicket.getTicketInfo().getTicketStatus() == null) {
                mTicket.getTicketInfo().setTicketStatus(TicketStatus.ACTIVE);
            }
            showSaveDialog(getGame(), null, false);
        }
    }

    @Override
    public void onDialogRenameClick() {
        // Reopens the save dialog prefilled with the ticket's date string.
        showSaveDialog(getGame(), getTicketDateString(mTicket), false);
    }

    @Override
    public void onDialogReplaceClick(String oldName) {
        // The ticket is saved under the old name only after the old record was deleted.
        boolean res = getBaseActivity().getDataSource().deleteTicket(oldName, getGame(), false);
        if (res) {
            onDialogSaveClick(oldName);
        }
    }

    public void showCamera() {
        Intent intent = new Intent(getActivity(), MyTicketsActivity.class);
        intent.putExtra("position", getGame().ordinal());
        // Opens MyTicketsActivity for this game with its camera flag set.
        intent.putExtra("showCamera", true);
        startActivity(intent);
    }

    public int getCurrentPosition() {
        return mGridViewPager.getCurrentItem();
    }

    public boolean isAddNewTicket() {
        return ((CheckTicketActivity) getBaseActivity()).isAddNewTicket();
    }

    public T getTicket() {
        return mTicket;
    }

    public void setTicket(T ticket) {
        this.mTicket = ticket;
    }

    protected String getTicketInfoJson() {
        // The three JSON helpers serialize the current ticket, or one of its parts, through
        // Jsonator.
        return Jsonator.getJsonFromObject(getTicket().getTicketInfo());
    }

    protected String getTicketDrawInfoJson() {
        return Jsonator.getJsonFromObject(getTicket().getTicketDrawInfo());
    }

    protected String getTicketJson() {
        return Jsonator.getJsonFromObject(getTicket());
    }
}
